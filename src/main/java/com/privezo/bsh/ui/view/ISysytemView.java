package com.privezo.bsh.ui.view;

/**
 * System messages tab; its presenter calls nothing.
 */
public interface ISysytemView {
}

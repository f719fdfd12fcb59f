package com.privezo.bsh.ui.view;

/**
 * Gender setting; its presenter calls nothing.
 */
public interface IGenderView {
}

package com.privezo.bsh.ui.view;

/**
 * Nickname setting; its presenter calls nothing.
 */
public interface INickNameView {
}

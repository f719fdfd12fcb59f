package com.privezo.bsh.ui.view;

/**
 * Web page screen; its presenter calls nothing.
 */
public interface IAdvertiseView {
}

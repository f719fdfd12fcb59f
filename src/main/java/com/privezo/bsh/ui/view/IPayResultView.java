package com.privezo.bsh.ui.view;

/**
 * Payment result screen; its presenter calls nothing.
 */
public interface IPayResultView {
}

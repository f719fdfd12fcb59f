package com.privezo.bsh.ui.view;

/**
 * Points explanation screen; its presenter calls nothing.
 */
public interface IPointsTipsView {
}

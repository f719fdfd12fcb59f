package com.privezo.bsh.ui.view;

/**
 * Logistics messages tab; its presenter calls nothing.
 */
public interface ILogisticsView {
}

/*
 * Receives one OrderBean holding the orders to list in this tab.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.OrderBean;

/**
 * All orders tab.
 */
public interface IOrderAllView {
    void updateData(OrderBean bean);
}

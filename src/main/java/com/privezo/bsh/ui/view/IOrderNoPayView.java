/*
 * Receives one OrderBean holding the unpaid orders to list.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.OrderBean;

/**
 * Unpaid orders tab.
 */
public interface IOrderNoPayView {
    void updateData(OrderBean bean);
}

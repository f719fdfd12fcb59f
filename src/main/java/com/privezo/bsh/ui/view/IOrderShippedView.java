/*
 * Callback through which a presenter hands the shipped-orders tab its orders.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.OrderBean;

/**
 * Shipped orders tab.
 */
public interface IOrderShippedView {
    void updateData(OrderBean bean);
}

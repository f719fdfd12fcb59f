/*
 * Besides the detail, one call hands over a PayInfoBean, and three data-free calls report going to
 * the list, cancellation and receipt.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.OrderDetailBean;
import com.privezo.bsh.entity.resbean.PayInfoBean;

/**
 * Order detail screen.
 */
public interface IOrderDetailView {
    void updateData(OrderDetailBean bean);
    void toPay(PayInfoBean bean);
    void toOrderList();
    void orderCancled();
    void orderReceived();
}

/*
 * Presenter callbacks for payment: show order details, start paying with pay info, open the order
 * list.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.OrderMessageBean;
import com.privezo.bsh.entity.resbean.PayInfoBean;

/**
 * Payment screen.
 */
public interface IPaymentView {
    void updateView(OrderMessageBean bean);
    void toPay(PayInfoBean bean);
    void toOrderList();
}

/*
 * Shows the pre-order data; toPayView gets the created order with a needPay flag; closeActivity
 * carries no data.
 */
package com.privezo.bsh.ui.view;

import com.privezo.bsh.entity.resbean.CreatOrderBean;
import com.privezo.bsh.entity.resbean.PerOrderBean;

/**
 * Checkout screen.
 */
public interface IMakeOrderView {
    void updateData(PerOrderBean bean);
    void toPayView(CreatOrderBean bean, boolean needPay);
    void closeActivity();
}

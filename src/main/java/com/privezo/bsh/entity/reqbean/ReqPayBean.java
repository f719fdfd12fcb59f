/*
 * Holds the order serial numbers, the chosen payment plugin and an extra value for a payment
 * request. All three are plain strings that the class does not check.
 */
package com.privezo.bsh.entity.reqbean;

/**
 * Body that asks the payment data of orders.
 */
public class ReqPayBean {
    private String extra;
    private String orderSns;
    private String paymentPluginId;

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setOrderSns(String orderSns) {
        this.orderSns = orderSns;
    }

    public void setPaymentPluginId(String paymentPluginId) {
        this.paymentPluginId = paymentPluginId;
    }
}

/*
 * Body for a return: order id, reason, a method string and the items, with each item an
 * id-and-quantity pair from ReqRepairBean.ItemsBean. Unlike a repair, it carries no address.
 */
package com.privezo.bsh.entity.reqbean;

import java.util.List;

/**
 * Body of a return request.
 */
public class ReqReturnBean {
    private List<ReqRepairBean.ItemsBean> items;
    private String reason;
    private String method;
    private int orderId;

    public void setItems(List<ReqRepairBean.ItemsBean> items) {
        this.items = items;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }
}

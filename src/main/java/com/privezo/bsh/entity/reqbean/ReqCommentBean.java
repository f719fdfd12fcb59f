/*
 * Carries a review's text with the order and order item it belongs to. Ids that are never set stay
 * 0 because they are primitive ints.
 */
package com.privezo.bsh.entity.reqbean;

/**
 * Body of a review of a bought product.
 */
public class ReqCommentBean {
    private int orderId;
    private int orderItemId;
    private String content;

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setOrderItemId(int orderItemId) {
        this.orderItemId = orderItemId;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

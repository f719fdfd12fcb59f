/*
 * Collects what a repair or exchange request sends: the order id, a reason, the contact and
 * delivery address, and which order items it covers in what quantity. ReqReturnBean reuses
 * ItemsBean, so a change to ItemsBean changes both request bodies.
 */
package com.privezo.bsh.entity.reqbean;

import java.util.List;

/**
 * Body of a repair or exchange request.
 */
public class ReqRepairBean {
    private List<ItemsBean> items;
    private String reason;
    private String consignee;
    private String areaName;
    private String address;
    private String phone;
    private int orderId;

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Pairs an order item id with how many of that item the request covers. Both values are 0
     * until they are set.
     */
    public static class ItemsBean {
        private int id;
        private int quantity;

        public void setId(int id) {
            this.id = id;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}

/*
 * Result of adding to the cart: code and msg give the status, and data holds a quantity. data is
 * null when the answer has no data object.
 */
package com.privezo.bsh.entity.resbean;

/**
 * Answer to adding a product to the cart.
 */
public class AddCarBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int quantity;

        public int getQuantity() {
            return quantity;
        }
    }
}

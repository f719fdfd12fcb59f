/*
 * Read-only holder for the answer of IndexModule.getOrderMessage: a code, and a data object that
 * carries one amount as a double.
 */
package com.privezo.bsh.entity.resbean;

/**
 * What is to be paid for orders.
 */
public class OrderMessageBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double amount;

        public double getAmount() {
            return amount;
        }
    }
}

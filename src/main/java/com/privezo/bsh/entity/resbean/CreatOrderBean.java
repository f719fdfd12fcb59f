/*
 * Parses the serial numbers of the orders made at checkout, as a list of strings under data, with
 * a status code.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * The orders made at checkout.
 */
public class CreatOrderBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<String> orderSns;

        public List<String> getOrderSns() {
            return orderSns;
        }
    }
}

package com.privezo.bsh.entity.resbean;

/**
 * Number of items in the cart.
 */
public class CarCountBean {
    private int code;
    private int data;

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}

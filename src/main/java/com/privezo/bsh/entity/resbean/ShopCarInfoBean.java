package com.privezo.bsh.entity.resbean;

/**
 * Answer to a change of the cart.
 */
public class ShopCarInfoBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

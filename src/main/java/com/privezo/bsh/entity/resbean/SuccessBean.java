package com.privezo.bsh.entity.resbean;

/**
 * Plain answer to using a card.
 */
public class SuccessBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

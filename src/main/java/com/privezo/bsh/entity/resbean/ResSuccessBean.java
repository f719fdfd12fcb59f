package com.privezo.bsh.entity.resbean;

/**
 * Plain answer to an action.
 */
public class ResSuccessBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}

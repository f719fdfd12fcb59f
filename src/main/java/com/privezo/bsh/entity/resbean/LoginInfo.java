package com.privezo.bsh.entity.resbean;

/**
 * Answer to a login; data is the session.
 */
public class LoginInfo {
    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}

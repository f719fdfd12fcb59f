package com.privezo.bsh.entity.resbean;

/**
 * Answer to asking an SMS code.
 */
public class AuthCodeBean {
    private int code;

    public int getCode() {
        return code;
    }
}

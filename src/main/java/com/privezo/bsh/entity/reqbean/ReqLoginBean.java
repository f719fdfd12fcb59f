/*
 * Holds a username and the SMS code sent to it, both set by the caller before the login request.
 */
package com.privezo.bsh.entity.reqbean;

/**
 * Body of an SMS-code login.
 */
public class ReqLoginBean {
    private String username;
    private String smsCode;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}

package com.privezo.bsh.entity.reqbean;

/**
 * Body that cancels an after-sale request.
 */
public class ReqRefundCancleBean {
    private int id;

    public void setId(int id) {
        this.id = id;
    }
}

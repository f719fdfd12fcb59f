/*
 * Holds one address for Gson to turn into a request body. Callers fill it through setters only,
 * because nothing here reads the values back.
 */
package com.privezo.bsh.entity.reqbean;

import com.google.gson.annotations.SerializedName;

/**
 * Body of an address added or edited.
 */
public class ReqAddress {
    private int receiverId;
    private String consignee;
    private String phone;
    private String areaName;
    private String address;
    /**
     * default is a Java keyword, so the field is named defaultX and Gson maps it to the JSON key
     * default.
     */
    @SerializedName("default")
    private boolean defaultX;

    public void setReceiverId(int receiverId) {
        this.receiverId = receiverId;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setDefaultX(boolean defaultX) {
        this.defaultX = defaultX;
    }
}

/*
 * Read-only answer of IndexModule.reqPayInfo: a code, plus a data object with five String fields
 * that are read back through getters. There are no setters; Gson fills the fields during
 * deserialization, as the SerializedName annotation shows.
 */
package com.privezo.bsh.entity.resbean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat payment data of orders.
 */
public class PayInfoBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String partnerid;
        private String prepayid;
        private String nonceStr;
        private String timeStamp;
        /**
         * package is a Java keyword and cannot name a field, so Gson reads the JSON key package
         * into packageX.
         */
        @SerializedName("package")
        private String packageX;

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPackageX() {
            return packageX;
        }
    }
}

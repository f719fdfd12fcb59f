/*
 * Parses one address's id and default flag with a status code. data is null if the answer has no
 * data object.
 */
package com.privezo.bsh.entity.resbean;

import com.google.gson.annotations.SerializedName;

/**
 * One address, as answered when it is added, edited or deleted.
 */
public class AddressItemBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int receiverId;
        /**
         * Maps the JSON key default, which is a Java keyword.
         */
        @SerializedName("default")
        private boolean defaultX;

        public int getReceiverId() {
            return receiverId;
        }

        public boolean isDefaultX() {
            return defaultX;
        }
    }
}

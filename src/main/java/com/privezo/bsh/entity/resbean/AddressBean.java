/*
 * Parses the user's saved addresses together with a status code. Each DataBean is one address. Its
 * default flag is the only field with a setter, so it is the only one callers can change after
 * parsing.
 */
package com.privezo.bsh.entity.resbean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The user's addresses.
 */
public class AddressBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int receiverId;
        private String consignee;
        private String phone;
        private String areaName;
        private String address;
        /**
         * default is a Java keyword, so the JSON key default is mapped onto defaultX.
         */
        @SerializedName("default")
        private boolean defaultX;

        public int getReceiverId() {
            return receiverId;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAddress() {
            return address;
        }

        public boolean isDefault() {
            return defaultX;
        }

        public void setDefault(boolean defaultX) {
            this.defaultX = defaultX;
        }
    }
}

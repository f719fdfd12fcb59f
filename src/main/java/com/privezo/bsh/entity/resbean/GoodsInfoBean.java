/*
 * Parses one product in detail with its status code and message, together with the store that
 * sells it: store id, name, logo, mobile, address and opening and closing times. Both classes
 * implement Serializable, so the whole object can go through Java serialization. Every field is a
 * primitive, a String or the nested DataBean, which keeps that working. Any field of another type
 * would also have to be Serializable.
 */
package com.privezo.bsh.entity.resbean;

import java.io.Serializable;

/**
 * A product in detail.
 */
public class GoodsInfoBean implements Serializable {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int id;
        private int skuId;
        private String name;
        private String caption;
        private String thumbnail;
        private double price;
        private int exchangePoint;
        private int rewardPoint;
        /**
         * limit is a flag and limitAmount is a count. Both are primitives, so missing keys read as
         * false and 0.
         */
        private boolean limit;
        private int limitAmount;
        private String introduction;
        private int storeId;
        private String storeName;
        private String storeLogo;
        private String mobile;
        private String address;
        /**
         * Opening and closing times are kept as the server's strings and are not parsed.
         */
        private String openTime;
        private String closeTime;
        /**
         * checkNum is the only field with a setter, so it is the one value a caller can change
         * after parsing. It starts at 0 if the answer omits it.
         */
        private int checkNum;

        public int getId() {
            return id;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getName() {
            return name;
        }

        public String getCaption() {
            return caption;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public double getPrice() {
            return price;
        }

        public int getExchangePoint() {
            return exchangePoint;
        }

        public int getRewardPoint() {
            return rewardPoint;
        }

        public boolean isLimit() {
            return limit;
        }

        public int getLimitAmount() {
            return limitAmount;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getAddress() {
            return address;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getCloseTime() {
            return closeTime;
        }

        public int getCheckNum() {
            return checkNum;
        }

        public void setCheckNum(int checkNum) {
            this.checkNum = checkNum;
        }
    }
}

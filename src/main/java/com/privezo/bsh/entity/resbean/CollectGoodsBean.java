/*
 * Parses a list of collected products with a status code. Each item has its id, the id of its
 * store, a name, a thumbnail and a price.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * A page of collected products.
 */
public class CollectGoodsBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private int storeId;
        private String name;
        private String thumbnail;
        /**
         * price is a double, so amounts carry binary rounding, and a missing key reads as 0.0.
         */
        private double price;

        public int getId() {
            return id;
        }

        public int getStoreId() {
            return storeId;
        }

        public String getName() {
            return name;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public double getPrice() {
            return price;
        }
    }
}

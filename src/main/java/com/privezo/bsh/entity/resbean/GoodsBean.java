/*
 * Parses a list of products with a status code. Each product has an id, name and thumbnail, a
 * money price and an exchangePoint count.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * A page of products.
 */
public class GoodsBean {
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
        private String name;
        private String thumbnail;
        /**
         * price is a double and exchangePoint is an int. Either one reads as zero when its key is
         * missing.
         */
        private double price;
        private int exchangePoint;

        public int getId() {
            return id;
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

        public int getExchangePoint() {
            return exchangePoint;
        }
    }
}

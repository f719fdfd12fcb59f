/*
 * Answer of IndexModule.reqProductsInShop: a code and a list of named sections. Each section holds
 * its products, and each product has an int id, a name, a thumbnail, a double price and an int
 * exchangePoint.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * A store's products by section.
 */
public class ShopItemBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private List<ProductsBean> products;

        public String getName() {
            return name;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * id is an int, whereas IndexModule.reqProductInfo takes a String productId, so handing it
         * over needs String.valueOf first.
         */
        public static class ProductsBean {
            private int id;
            private String name;
            private String thumbnail;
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
}

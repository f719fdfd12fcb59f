/*
 * Answer of IndexModule.reqCarList: a code and a data object holding one flat list of cart items.
 * Each item names its store by storeId and storeName instead of sitting inside a store object. A
 * per-store view must therefore group the items by storeId itself.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * The cart as the server keeps it.
 */
public class ShopCarListBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CartItemsBean> cartItems;

        public List<CartItemsBean> getCartItems() {
            return cartItems;
        }

        /**
         * Here price is a double but exchangePoint is an int. skuId and quantity are ints, while
         * IndexModule.reqGoodsNum takes both as Strings, e.g. String.valueOf(2) gives "2".
         */
        public static class CartItemsBean {
            private int storeId;
            private String storeName;
            private int skuId;
            private String skuName;
            private String thumbnail;
            private int quantity;
            private double price;
            private int exchangePoint;
            private boolean selected;

            public int getStoreId() {
                return storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public int getSkuId() {
                return skuId;
            }

            public String getSkuName() {
                return skuName;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public int getQuantity() {
                return quantity;
            }

            public double getPrice() {
                return price;
            }

            public int getExchangePoint() {
                return exchangePoint;
            }

            public boolean isSelected() {
                return selected;
            }
        }
    }
}

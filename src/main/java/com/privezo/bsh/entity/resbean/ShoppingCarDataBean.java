/*
 * A mutable cart model: a list of stores, each with an id, a name, a selected flag and its goods,
 * where each good has text fields and its own selected flag. Unlike the answer types beside it,
 * this class has setters, so code builds and changes it in place. The store flag and the goods'
 * flags are separate fields, and nothing in this class keeps them in step. Code that changes one
 * decides whether to change the others.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * The cart grouped by store, as the cart screen shows it.
 */
public class ShoppingCarDataBean {
    private int code;
    private List<DatasBean> datas;

    public void setCode(int code) {
        this.code = code;
    }

    public List<DatasBean> getDatas() {
        return datas;
    }

    /**
     * setDatas stores the given list itself, not a copy, so later changes to that list show
     * through getDatas.
     */
    public void setDatas(List<DatasBean> datas) {
        this.datas = datas;
    }

    public static class DatasBean {
        private String store_id;
        private String store_name;
        private boolean isSelect_shop;
        private List<GoodsBean> goods;

        public void setStore_id(String store_id) {
            this.store_id = store_id;
        }

        public String getStore_name() {
            return store_name;
        }

        public void setStore_name(String store_name) {
            this.store_name = store_name;
        }

        public boolean getIsSelect_shop() {
            return isSelect_shop;
        }

        public void setIsSelect_shop(boolean isSelect_shop) {
            this.isSelect_shop = isSelect_shop;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsBean> goods) {
            this.goods = goods;
        }

        /**
         * Number, price and points are all Strings, so totals need parsing, e.g.
         * Integer.parseInt("2") times Double.parseDouble("9.5") gives 19.0. Unset fields read
         * null, and parsing null throws.
         */
        public static class GoodsBean {
            private String goods_id;
            private String goods_name;
            private String goods_image;
            private String goods_num;
            private String goods_price;
            private String goods_points;
            private boolean isSelect;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public void setGoods_image(String goods_image) {
                this.goods_image = goods_image;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_points() {
                return goods_points;
            }

            public void setGoods_points(String goods_points) {
                this.goods_points = goods_points;
            }

            public boolean getIsSelect() {
                return isSelect;
            }

            public void setIsSelect(boolean isSelect) {
                this.isSelect = isSelect;
            }
        }
    }
}

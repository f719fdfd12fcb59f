/*
 * Parses menu entries with a status code. Each entry has an id, a name, an order string and a res
 * int, and res also has a setter.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * Menu entries of a store's page.
 */
public class HomeMenuBean {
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
        private String order;
        private int res;

        /**
         * Lets code build entries directly. res is not an argument here, so it stays 0 until
         * setRes is called. Having no no-argument constructor, parsed entries are made by Gson
         * without running this one.
         */
        public DataBean(int id, String name, String order) {
            this.id = id;
            this.name = name;
            this.order = order;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrder() {
            return order;
        }

        public int getRes() {
            return res;
        }

        public void setRes(int res) {
            this.res = res;
        }
    }
}

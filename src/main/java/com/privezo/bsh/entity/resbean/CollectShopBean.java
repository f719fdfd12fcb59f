/*
 * Parses a list of collected shops with a status code. Each shop has an id, a name and a logo
 * string. A missing id reads as 0 and a missing string as null.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * A page of collected shops.
 */
public class CollectShopBean {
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
        private String logo;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }
    }
}

/*
 * Parses one city as an id and a name with a status code. data is null when the answer carries no
 * city.
 */
package com.privezo.bsh.entity.resbean;

/**
 * The served city found for a location.
 */
public class CityBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

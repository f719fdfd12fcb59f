/*
 * Parses the served cities with a status code. Each city has an id, a name and a letter string.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * The served cities.
 */
public class CityListBean {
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
        private String letter;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLetter() {
            return letter;
        }

        /**
         * letter is the only field with a setter, so it can be filled or replaced after parsing.
         */
        public void setLetter(String letter) {
            this.letter = letter;
        }
    }
}

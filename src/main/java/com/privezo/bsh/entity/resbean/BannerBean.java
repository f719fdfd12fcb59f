/*
 * Parses banner entries with a status code. Each entry has a title, a path and a url string, and
 * each is null when its key is missing from the answer.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * Banner pictures.
 */
public class BannerBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private String path;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getPath() {
            return path;
        }

        public String getUrl() {
            return url;
        }
    }
}

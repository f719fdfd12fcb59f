/*
 * Answer of IndexModule.reqReviewList: a code, a message and one page of reviews. Each review has
 * an int id, the writer's username and thumbnail, its content, and createdDate as text exactly as
 * sent.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * A page of reviews.
 */
public class ReviewListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * This int id is the type that IndexModule.toDeleteReview takes.
         */
        private int id;
        private String username;
        private String thumbnail;
        private String content;
        private String createdDate;

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public String getContent() {
            return content;
        }

        public String getCreatedDate() {
            return createdDate;
        }
    }
}

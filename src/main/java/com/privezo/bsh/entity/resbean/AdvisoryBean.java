/*
 * Parses a list of questions with a status code and message. Each DataBean holds the question's
 * content, its time as an unparsed string and its replies as a list of strings. The reply list is
 * null if the answer lacks it.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * A page of questions (or messages).
 */
public class AdvisoryBean {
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
        private String content;
        private List<String> reply;
        private String time;

        public String getContent() {
            return content;
        }

        public List<String> getReply() {
            return reply;
        }

        public String getTime() {
            return time;
        }
    }
}

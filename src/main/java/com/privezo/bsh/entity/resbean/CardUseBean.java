/*
 * Parses a card's use records, which sit under data.memberTicketUsedList. Each record has a date
 * and a content string, and the date is kept unparsed. The list is null if the answer lacks it.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * A page of a card's use records.
 */
public class CardUseBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MemberTicketUsedListBean> memberTicketUsedList;

        public List<MemberTicketUsedListBean> getMemberTicketUsedList() {
            return memberTicketUsedList;
        }

        public static class MemberTicketUsedListBean {
            private String usedDate;
            private String content;

            public String getUsedDate() {
                return usedDate;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

/*
 * Parses a list of the user's cards from an answer whose data object holds a second data list, so
 * the cards are read with getData().getData(). DataBeanX is the outer wrapper and DataBean is one
 * card. Each card has an id, a ticket title, a type code and type name, a picture, a card number,
 * the store name and logo, and a start date kept as a string.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * A page of the user's cards.
 */
public class CardBean {
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Wrapper whose only content is the card list. It is null if the answer's data is missing, so
     * getData().getData() needs a check first.
     */
    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private int id;
            private String ticketTitle;
            private String ticketType;
            private String ticketTypeName;
            private String ticketImage;
            private String cardNo;
            private String storeName;
            private String storeLogo;
            private String startDate;
            /**
             * leftDays, times, discount and leftMoney are primitives. A missing key therefore
             * reads as 0 or 0.0 rather than null, and cannot be told apart from a real zero.
             */
            private int leftDays;
            private int times;
            private double discount;
            private double leftMoney;

            public int getId() {
                return id;
            }

            public String getTicketTitle() {
                return ticketTitle;
            }

            public String getTicketType() {
                return ticketType;
            }

            public String getTicketTypeName() {
                return ticketTypeName;
            }

            public String getTicketImage() {
                return ticketImage;
            }

            public String getCardNo() {
                return cardNo;
            }

            public String getStoreName() {
                return storeName;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public String getStartDate() {
                return startDate;
            }

            public int getLeftDays() {
                return leftDays;
            }

            public int getTimes() {
                return times;
            }

            public double getDiscount() {
                return discount;
            }

            public double getLeftMoney() {
                return leftMoney;
            }
        }
    }
}

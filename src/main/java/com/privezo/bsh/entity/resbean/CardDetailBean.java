/*
 * Parses one card in detail, wrapped the same way as CardBean: the card sits at
 * getData().getData(), with DataBeanX as the outer object. The card has the same fields as a
 * CardBean card except id and startDate, and adds the store's address.
 */
package com.privezo.bsh.entity.resbean;

/**
 * One card in detail.
 */
public class CardDetailBean {
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    /**
     * Outer data object. Its own data field is a single card, not a list as in CardBean.
     */
    public static class DataBeanX {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        /**
         * String fields stay null when their keys are missing.
         */
        public static class DataBean {
            private String ticketTitle;
            private String ticketType;
            private String ticketTypeName;
            private String ticketImage;
            private String cardNo;
            private String storeName;
            private String storeLogo;
            /**
             * The four numeric fields are primitives, so absent keys read as 0 or 0.0, not null.
             */
            private int leftDays;
            private int times;
            private double discount;
            private double leftMoney;
            private String storeAddress;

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

            public String getStoreAddress() {
                return storeAddress;
            }
        }
    }
}

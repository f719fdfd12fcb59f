/*
 * Answer of UserModule.reqUserInfo: a code and a data object. The data object holds the user, with
 * id, nickname, headImgUrl, rank name and points, next to five counts.
 */
package com.privezo.bsh.entity.resbean;

/**
 * The user with the counts shown on the profile tab.
 */
public class UserInfo {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        /**
         * Every count is a double, so a JSON 3 reads back as 3.0 and String.valueOf shows "3.0".
         * Showing "3" needs a cast such as (int) 3.0 first.
         */
        private double ticketCount;
        private double pendingPaymentOrderCount;
        private double pendingShipmentOrderCount;
        private double shippedOrderCount;
        private double aftersaleCount;

        public UserBean getUser() {
            return user;
        }

        public double getTicketCount() {
            return ticketCount;
        }

        public double getPendingPaymentOrderCount() {
            return pendingPaymentOrderCount;
        }

        public double getPendingShipmentOrderCount() {
            return pendingShipmentOrderCount;
        }

        public double getShippedOrderCount() {
            return shippedOrderCount;
        }

        public double getAftersaleCount() {
            return aftersaleCount;
        }

        public static class UserBean {
            private int id;
            private String nickname;
            private String headImgUrl;
            private String memberRankName;
            /**
             * point is a double too, while ShopCarListBean and ShopItemBean hold exchangePoint as
             * an int. Comparing the two widens the int to a double.
             */
            private double point;

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getHeadImgUrl() {
                return headImgUrl;
            }

            public String getMemberRankName() {
                return memberRankName;
            }

            public double getPoint() {
                return point;
            }
        }
    }
}

/*
 * Answer of UserModule.getRefundDetail: a code and one data object. The data object holds the
 * request's type, status and reason, the logistics fields and the items the request covers. Each
 * item pairs a quantity with an orderItem that carries only a name.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * One after-sale request in detail.
 */
public class RefundDetailBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * All five scalar fields are Strings, so type and status are compared as text, not as numbers.
     */
    public static class DataBean {
        private String type;
        private String status;
        private String reason;
        private String logisticsCompany;
        private String logisticsNo;
        private List<AftersalesItemsBean> aftersalesItems;

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getReason() {
            return reason;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public List<AftersalesItemsBean> getAftersalesItems() {
            return aftersalesItems;
        }

        /**
         * An unfilled orderItem reads null, so getOrderItem().getName() needs a null check first.
         * An absent quantity reads 0.
         */
        public static class AftersalesItemsBean {
            private int quantity;
            private OrderItemBean orderItem;

            public int getQuantity() {
                return quantity;
            }

            public OrderItemBean getOrderItem() {
                return orderItem;
            }

            public static class OrderItemBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}

/*
 * Answer of UserModule.getRefundList, which asks for 50 entries per page. It holds a code and a
 * list of requests, each with an int id, its type and status as text, and its items reduced to the
 * order item's name and thumbnail.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * A page of after-sale requests.
 */
public class RefundListBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * The id is an int, while UserModule.getRefundDetail takes a String id. Passing one to the
     * other needs a conversion such as String.valueOf(17), which gives "17".
     */
    public static class DataBean {
        private int id;
        private String type;
        private String status;
        private List<AftersalesItemsBean> aftersalesItems;

        public int getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public List<AftersalesItemsBean> getAftersalesItems() {
            return aftersalesItems;
        }

        public static class AftersalesItemsBean {
            private OrderItemBean orderItem;

            public OrderItemBean getOrderItem() {
                return orderItem;
            }

            public static class OrderItemBean {
                private String name;
                private String thumbnail;

                public String getName() {
                    return name;
                }

                public String getThumbnail() {
                    return thumbnail;
                }
            }
        }
    }
}

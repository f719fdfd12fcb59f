/*
 * Holds the after-sale data of one order: the order items that can be sent back and the after-sale
 * requests already made for it. Each order item carries an id, name, picture and bought quantity.
 * It also has currentNum and select, which are the only fields with setters. These two stay 0 and
 * false unless the answer or a caller sets them. Earlier requests reach a thumbnail only through
 * aftersalesItems and then orderItem.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * An order's items open to after-sale, and its earlier requests.
 */
public class AfterSaleBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean order;
        private List<PreviousAftersalesBean> previousAftersales;

        public OrderBean getOrder() {
            return order;
        }

        public List<PreviousAftersalesBean> getPreviousAftersales() {
            return previousAftersales;
        }

        public static class OrderBean {
            private List<OrderItemsBean> orderItems;

            public List<OrderItemsBean> getOrderItems() {
                return orderItems;
            }

            public static class OrderItemsBean {
                private int id;
                private String name;
                private String thumbnail;
                private int quantity;
                /**
                 * Unlike quantity, which has only a getter, currentNum can be changed after
                 * parsing. It starts at 0 when the answer leaves it out.
                 */
                private int currentNum;
                /**
                 * Selection flag that can be changed through its setter. It is false until it is
                 * set.
                 */
                private boolean select;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public int getQuantity() {
                    return quantity;
                }

                public int getCurrentNum() {
                    return currentNum;
                }

                public void setCurrentNum(int currentNum) {
                    this.currentNum = currentNum;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }

        /**
         * One earlier after-sale request. type and status are kept as the server's strings and are
         * not mapped to constants.
         */
        public static class PreviousAftersalesBean {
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

            /**
             * Each item wraps its order item, and the thumbnail is the only field read from that
             * order item. getOrderItem() returns null if the answer omits it, so the thumbnail
             * sits behind two lookups that can each be null.
             */
            public static class AftersalesItemsBean {
                private OrderItemBean orderItem;

                public OrderItemBean getOrderItem() {
                    return orderItem;
                }

                public static class OrderItemBean {
                    private String thumbnail;

                    public String getThumbnail() {
                        return thumbnail;
                    }
                }
            }
        }
    }
}

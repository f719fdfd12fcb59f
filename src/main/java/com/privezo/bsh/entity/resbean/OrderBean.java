/*
 * Parses a page of orders: getData().getOrders() gives the orders, each with its store and its
 * order items, and each item with its SKU's product id. Every class here has only getters, so the
 * object is read-only once parsed. type and status are kept as the server's strings on both the
 * order and the item.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * A page of orders.
 */
public class OrderBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<OrdersBean> orders;

        public List<OrdersBean> getOrders() {
            return orders;
        }

        public static class OrdersBean {
            private int id;
            private String sn;
            private String type;
            private String status;
            /**
             * hasExpired and isReviewed are primitives, so they read as false when their keys are
             * missing. The getter isIsReviewed keeps the field name's is prefix.
             */
            private boolean hasExpired;
            private boolean isReviewed;
            private int quantity;
            /**
             * amount and exchangePoint are doubles here, whereas GoodsBean holds exchangePoint as
             * an int.
             */
            private double amount;
            private double exchangePoint;
            /**
             * store and orderItems stay null when their keys are missing.
             */
            private StoreBean store;
            private List<OrderItemsBean> orderItems;

            public int getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public String getType() {
                return type;
            }

            public String getStatus() {
                return status;
            }

            public boolean isHasExpired() {
                return hasExpired;
            }

            public boolean isIsReviewed() {
                return isReviewed;
            }

            public int getQuantity() {
                return quantity;
            }

            public double getAmount() {
                return amount;
            }

            public double getExchangePoint() {
                return exchangePoint;
            }

            public StoreBean getStore() {
                return store;
            }

            public List<OrderItemsBean> getOrderItems() {
                return orderItems;
            }

            public static class StoreBean {
                private String name;

                public String getName() {
                    return name;
                }
            }

            /**
             * One line of an order, with its own type string, its quantity, price and
             * exchangePoint, and a sku that is null when missing.
             */
            public static class OrderItemsBean {
                private int id;
                private String name;
                private String thumbnail;
                private String type;
                private int quantity;
                private double price;
                private double exchangePoint;
                private SkuBean sku;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getThumbnail() {
                    return thumbnail;
                }

                public String getType() {
                    return type;
                }

                public int getQuantity() {
                    return quantity;
                }

                public double getPrice() {
                    return price;
                }

                public double getExchangePoint() {
                    return exchangePoint;
                }

                public SkuBean getSku() {
                    return sku;
                }

                /**
                 * The product id is the only value read from the SKU, and it links an item back to
                 * its product.
                 */
                public static class SkuBean {
                    private int productId;

                    public int getProductId() {
                        return productId;
                    }
                }
            }
        }
    }
}

/*
 * Parses one order in full: the order header, the contact and address it ships to, the payment and
 * shipping method names, amounts and points, its store, and its items with each SKU's product id.
 * Unlike OrderBean, id is a long, and the order carries createdDate and expire as unparsed
 * strings. All fields have only getters, so the object is read-only once parsed.
 */
package com.privezo.bsh.entity.resbean;

import java.util.List;

/**
 * One order in detail.
 */
public class OrderDetailBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is a long here, while OrderBean holds an order id as an int. Code that passes this id
         * on cannot assume it fits an int.
         */
        private long id;
        private String sn;
        private String type;
        private String status;
        private String createdDate;
        private String expire;
        /**
         * Boolean flags are primitives, so a missing key reads as false. isIsReviewed keeps the
         * field's is prefix.
         */
        private boolean hasExpired;
        private boolean isReviewed;
        private boolean delivery;
        /**
         * Delivery contact and address strings, the same fields as in the address beans, and null
         * when absent.
         */
        private String consignee;
        private String phone;
        private String areaName;
        private String address;
        private String paymentMethodName;
        private String shippingMethodName;
        private int quantity;
        /**
         * amount and amountPayable are separate doubles. The class keeps both as sent and computes
         * nothing from them.
         */
        private double amount;
        private double amountPayable;
        /**
         * hasPayTran and pointToCash are flags. arriveAiCash, exchangePoint and rewardPoint are
         * doubles that read as 0.0 when missing.
         */
        private boolean hasPayTran;
        private boolean pointToCash;
        private double arriveAiCash;
        private double exchangePoint;
        private double rewardPoint;
        /**
         * store and orderItems stay null when their keys are missing.
         */
        private StoreBean store;
        private List<OrderItemsBean> orderItems;

        public long getId() {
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

        public String getCreatedDate() {
            return createdDate;
        }

        public String getExpire() {
            return expire;
        }

        public boolean isHasExpired() {
            return hasExpired;
        }

        public boolean isIsReviewed() {
            return isReviewed;
        }

        public boolean isDelivery() {
            return delivery;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getAddress() {
            return address;
        }

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public String getShippingMethodName() {
            return shippingMethodName;
        }

        public int getQuantity() {
            return quantity;
        }

        public double getAmount() {
            return amount;
        }

        public double getAmountPayable() {
            return amountPayable;
        }

        public boolean isHasPayTran() {
            return hasPayTran;
        }

        public boolean isPointToCash() {
            return pointToCash;
        }

        public double getArriveAiCash() {
            return arriveAiCash;
        }

        public double getExchangePoint() {
            return exchangePoint;
        }

        public double getRewardPoint() {
            return rewardPoint;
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
         * One line of the order. Unlike OrderBean's items, it has no type field.
         */
        public static class OrderItemsBean {
            private int id;
            private String name;
            private String thumbnail;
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
             * The SKU's product id is the only value read from it. sku is null if the item has
             * none in the answer.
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

/*
 * Holds the answer of both IndexModule.reqCheckOut overloads: a code, a message and a data object.
 * The data object groups the items by store and adds the receiver, the freight, the price and the
 * points figures. Every nested class implements Serializable too, because serializing the outer
 * object writes the whole graph; one non-serializable member would make ObjectOutputStream throw
 * NotSerializableException. The classes have getters only, so an unfilled instance reads code 0,
 * msg null and data null.
 */
package com.privezo.bsh.entity.resbean;

import java.io.Serializable;
import java.util.List;

/**
 * A pre-order: what checkout would make.
 */
public class PerOrderBean implements Serializable {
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

    /**
     * Unfilled numbers read 0.0 and isDelivery reads false. ownerPoint is a String while
     * exchangePoint is a double, so arithmetic with ownerPoint needs parsing first, e.g.
     * Double.parseDouble("120") gives 120.0.
     */
    public static class DataBean implements Serializable {
        private List<CheckOrderModelsBean> checkOrderModels;
        private boolean isDelivery;
        private ReceiverModelBean receiverModel;
        private double freight;
        private double price;
        private double exchangePoint;
        private String ownerPoint;

        public List<CheckOrderModelsBean> getCheckOrderModels() {
            return checkOrderModels;
        }

        public boolean isIsDelivery() {
            return isDelivery;
        }

        public ReceiverModelBean getReceiverModel() {
            return receiverModel;
        }

        public double getFreight() {
            return freight;
        }

        public double getPrice() {
            return price;
        }

        public double getExchangePoint() {
            return exchangePoint;
        }

        public String getOwnerPoint() {
            return ownerPoint;
        }

        /**
         * One store's block: storeName with its list of items. Each item carries its own price and
         * exchangePoint beside a quantity.
         */
        public static class CheckOrderModelsBean implements Serializable {
            private String storeName;
            private List<OrderItemsBean> orderItems;

            public String getStoreName() {
                return storeName;
            }

            public List<OrderItemsBean> getOrderItems() {
                return orderItems;
            }

            public static class OrderItemsBean implements Serializable {
                private String name;
                private String thumbnail;
                private int quantity;
                private double price;
                private double exchangePoint;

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
            }
        }

        /**
         * The receiver in the pre-order. receiverId is an int, the same type that both
         * reqCreatOrder overloads take.
         */
        public static class ReceiverModelBean implements Serializable {
            private int receiverId;
            private String consignee;
            private String phone;
            private String areaName;
            private String address;

            public int getReceiverId() {
                return receiverId;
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
        }
    }
}

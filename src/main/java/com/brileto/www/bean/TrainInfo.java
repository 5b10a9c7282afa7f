/*
 * Maps the training camp info reply. The code and message are private and reachable only through
 * toString. Data exposes the picture address, name and price through getters.
 */
package com.brileto.www.bean;

import java.io.Serializable;

/**
 * 训练营信息 (acvitity/{v}/payInfo).
 */
public class TrainInfo implements Serializable {
    private String rspCode;
    private String rspMsg;
    /**
     * Null when the reply has no data part; getData returns it unchanged.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "TrainInfo{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    public static class Data implements Serializable {
        private String imageUrl;
        private String name;
        /**
         * A double, so a price such as 9.9 is held as the nearest binary value; format it before
         * showing it.
         */
        private double price;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        @Override
        public String toString() {
            return "Data{imageUrl='" + imageUrl + "', name='" + name + "', price=" + price + '}';
        }
    }
}

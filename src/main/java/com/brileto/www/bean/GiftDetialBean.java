/*
 * Models one gift's detail reply: a response code and message, plus a GiftDetial holding an image
 * url, a name, a price and an introduce text.
 */
package com.brileto.www.bean;

import java.io.Serializable;

/**
 * 礼物详情
 */

public class GiftDetialBean implements Serializable {
    public String rspCode;
    public String rspMsg;
    public GiftDetial data;

    /**
     * Inner, non-static class, so creating one with new needs a GiftDetialBean instance.
     */
    public class GiftDetial implements Serializable {
        public String avatarUrl;
        public String giftName;
        public int integralPrice;
        public String introduce;

        @Override
        public String toString() {
            return "GiftDetial{" +
                    "avatarUrl='" + avatarUrl + '\'' +
                    ", giftName='" + giftName + '\'' +
                    ", integralPrice=" + integralPrice +
                    ", introduce='" + introduce + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "GiftDetialBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }
}

/*
 * Models a paged gift list reply: paging counts, a response code and message, a total, and a Data
 * block with a count and a list of Gift entries. Each Gift holds an image url, an id, a name, a
 * price and a sold count.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 礼物列表
 */

public class GiftBean implements Serializable {

    /**
     * Pages and pages are two separate fields that differ only in case; toString prints both.
     */
    public int Pages;
    public int currentPage;
    public int pageSize;
    public int pages;
    public String rspCode;
    public String rspMsg;
    public int total;
    public Data data;

    /**
     * Data and Gift are inner, non-static classes, so building one with new needs an enclosing
     * GiftBean instance.
     */
    public class Data implements Serializable {
        public int integralCount;
        public List<Gift> integralGiftDtoList;

        @Override
        public String toString() {
            return "Data{" +
                    "integralCount=" + integralCount +
                    ", integralGiftDtoList=" + integralGiftDtoList +
                    '}';
        }
    }

    public class Gift implements Serializable {
        public String avatarUrl;
        public int giftId;
        public String giftName;
        public int integralPrice;
        public int soldCount;

        @Override
        public String toString() {
            return "Gift{" +
                    "avatarUrl='" + avatarUrl + '\'' +
                    ", giftId=" + giftId +
                    ", giftName='" + giftName + '\'' +
                    ", integralPrice=" + integralPrice +
                    ", soldCount=" + soldCount +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "GiftBean{" +
                "Pages=" + Pages +
                ", currentPage=" + currentPage +
                ", pageSize=" + pageSize +
                ", pages=" + pages +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", total=" + total +
                ", data=" + data +
                '}';
    }
}

/*
 * Holds one page of exchange records: paging counters, a code and message, and a list of Exchange
 * entries. Each entry has content, a gift count, an integral price, a record time and an avatar
 * url. Both classes are Serializable, and serializing an Exchange also writes its enclosing
 * ExchangeBean.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

public class ExchangeBean implements Serializable{

    /**
     * Pages and pages are separate fields that differ only in case, and toString prints both.
     */
    public int Pages;
    public int currentPage;
    public int pageSize;
    public int pages;
    public String rspCode;
    public String rspMsg;
    public int total;
    public List<Exchange> data;

    @Override
    public String toString() {
        return "ExchangeBean{" +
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

    public class Exchange implements Serializable{

        @Override
        public String toString() {
            return "Exchange{" +
                    "content='" + content + '\'' +
                    ", giftCount=" + giftCount +
                    ", integralPrice=" + integralPrice +
                    ", recordTime='" + recordTime + '\'' +
                    '}';
        }

        public String content;
        public int giftCount;
        public int integralPrice;
        public String recordTime;
        /**
         * avatarUrl is the one Exchange field that toString leaves out.
         */
        public String avatarUrl;
    }
}

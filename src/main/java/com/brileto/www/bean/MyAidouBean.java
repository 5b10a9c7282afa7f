/*
 * Models a paged reply of records, each with a content text, an int integralPrice and a record
 * time, beside paging counts, a response code and message, and a total.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

public class MyAidouBean implements Serializable {
    /**
     * Pages and pages are separate fields; both appear in toString.
     */
    public int Pages;
    public int currentPage;
    public int pageSize;
    public int pages;
    public String rspCode;
    public String rspMsg;
    public int total;
    public List<MyAidou> data;

    /**
     * Static nested, unlike GiftBean.Gift or MessageBean.Message, so a MyAidou can be created
     * without a MyAidouBean.
     */
    public static class MyAidou implements Serializable {
        public String content;
        public int integralPrice;
        public String recordTime;

        @Override
        public String toString() {
            return "MyAidou{" +
                    "content='" + content + '\'' +
                    ", integralPrice=" + integralPrice +
                    ", recordTime='" + recordTime + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "MyAidouBean{" +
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

/*
 * Holds one page of published items: paging counters, rspCode and rspMsg around a list of ReadZone
 * entries. Each entry has a creation date, share id, share type and title, all strings.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:<我的发布bean></br>
 */

public class ReadZoneBean implements Serializable {
    public int Pages;
    public int currentPage;
    public List<ReadZone> data;
    public int pageSize;
    /**
     * Pages and pages are two distinct fields because Java names are case-sensitive; toString
     * prints both.
     */
    public int pages;
    public String rspCode;
    public String rspMsg;
    public int total;

    @Override
    public String toString() {
        return "ReadZoneBean{" +
                "Pages=" + Pages +
                ", currentPage=" + currentPage +
                ", data=" + data +
                ", pageSize=" + pageSize +
                ", pages=" + pages +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", total=" + total +
                '}';
    }

    public class ReadZone implements Serializable {
        public String createDate;
        public String shareId;
        public String shareType;
        public String shareTitle;

        @Override
        public String toString() {
            // shareTitle is printed under the label title.
            return "ReadZone{" +
                    "createDate='" + createDate + '\'' +
                    ", shareId='" + shareId + '\'' +
                    ", shareType='" + shareType + '\'' +
                    ", title='" + shareTitle + '\'' +
                    '}';
        }
    }
}

/*
 * Holds a reading-progress response: one ReadProgress record plus rspCode and rspMsg. The record
 * gives the book id, name and cover, the current page against the page count, a read id, start and
 * end time strings and two integer type fields. toString nests the record's text first.
 */
package com.brileto.www.bean;

import java.io.Serializable;

/**
 * Description:<阅读进度bean></br>
 */

public class ReadProgressBean implements Serializable {

    public ReadProgress data;
    public String rspCode;
    public String rspMsg;

    @Override
    public String toString() {
        return "ReadProgressBean{" +
                "data=" + data +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                '}';
    }

    /**
     * Non-static inner class, not Serializable, although the outer bean is.
     */
    public class ReadProgress {
        public int abilityType;
        public int bookId;
        public String bookName;
        public String coverUrl;
        /**
         * currentPage and pageCount are both ints, so progress such as page 12 of 48 needs no
         * parsing. Nothing here checks that currentPage stays within pageCount.
         */
        public int currentPage;
        public String endTime;
        public int pageCount;
        public int readId;
        public String startTime;
        public int type;

        @Override
        public String toString() {
            return "ReadProgress{" +
                    "abilityType=" + abilityType +
                    ", bookId=" + bookId +
                    ", bookName='" + bookName + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", currentPage=" + currentPage +
                    ", endTime='" + endTime + '\'' +
                    ", pageCount=" + pageCount +
                    ", readId=" + readId +
                    ", startTime='" + startTime + '\'' +
                    ", type=" + type +
                    '}';
        }
    }
}

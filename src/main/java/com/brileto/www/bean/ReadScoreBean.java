/*
 * Holds one page of reading scores: the paging counters Pages, currentPage, pageSize and total
 * around a list of ReadScore rows. Each row has a book id, name and cover, a created type, result
 * id, score, type and a hard value.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:<阅读成绩bean></br>
 */

public class ReadScoreBean implements Serializable{
    public int Pages;
    public int currentPage;
    public List<ReadScore> data;
    public int pageSize;
    public int total;

    @Override
    public String toString() {
        return "ReadScoreBean{" +
                "Pages=" + Pages +
                ", currentPage=" + currentPage +
                ", data=" + data +
                ", pageSize=" + pageSize +
                ", total=" + total +
                '}';
    }

    /**
     * Non-static inner class, not Serializable, although the outer bean is.
     */
    public class ReadScore {
        public int bookId;
        public String bookName;
        public String coverUrl;
        public int createdType;
        public int resultId;
        public int score;
        public int type;

        public int hard;

        /**
         * toString prints resultId twice, once under the label readId, and leaves hard out.
         */
        @Override
        public String toString() {
            return "ReadScore{" +
                    "bookId=" + bookId +
                    ", readId=" + resultId +
                    ", bookName='" + bookName + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", createdType=" + createdType +
                    ", resultId=" + resultId +
                    ", score=" + score +
                    ", type=" + type +
                    '}';
        }
    }
}

/*
 * Holds one page of reading tasks: the Pages, currentPage, pageSize and total counters with a list
 * of ReadTask rows. Each row carries book data, a read id, type values and three integer test
 * fields. All fields are public and assigned from outside.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:<阅读任务bean></br>
 */

public class ReadTaskBean implements Serializable{
    public int Pages;
    public int currentPage;
    public List<ReadTask> data;
    public int pageSize;
    public int total;

    @Override
    public String toString() {
        return "ReadTaskBean{" +
                "Pages=" + Pages +
                ", currentPage=" + currentPage +
                ", data=" + data +
                ", pageSize=" + pageSize +
                ", total=" + total +
                '}';
    }

    /**
     * Inner, non-static and not Serializable, unlike ReadTaskBean.
     */
    public class ReadTask {
        public int abilityBookType;
        public int bookId;
        public String bookName;
        public String coverUrl;
        public int createdType;
        public int readId;
        public int type;
        public int baseTest;
        public int challengeTest;
        public int extremeTest;

        /**
         * The text covers the book and type fields but omits baseTest, challengeTest and
         * extremeTest.
         */
        @Override
        public String toString() {
            return "ReadTask{" +
                    "abilityBookType=" + abilityBookType +
                    ", bookId=" + bookId +
                    ", bookName='" + bookName + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", createdType=" + createdType +
                    ", readId=" + readId +
                    ", type=" + type +
                    '}';
        }
    }
}

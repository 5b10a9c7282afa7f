/*
 * Holds one page of a book list: paging counters, a message and code, and a list of Book entries.
 * Both classes implement Serializable. Printing the outer object prints each Book through the
 * list's toString.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

public class BookListBean implements Serializable{

    /**
     * Pages and pages are distinct fields that differ only in case, and toString prints both.
     */
    public int Pages;
    public int currentPage;
    public int pageSize;
    public int pages;
    public int total;
    public String rspMsg;
    public String rspCode;
    public List<Book> data;

    @Override
    public String toString() {
        return "BookListBean{" +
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

    /**
     * Book is a non-static inner class, so serializing a Book also writes its enclosing
     * BookListBean. That works because the outer class is Serializable too.
     */
    public class Book implements Serializable{

        @Override
        public String toString() {
            return "Book{" +
                    "abilityBookType=" + abilityBookType +
                    ", bookId=" + bookId +
                    ", bookName='" + bookName + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", readId=" + readId +
                    ", type=" + type +
                    ", eTextUrl='" + eTextUrl + '\'' +
                    ", hasEtext=" + hasEtext +
                    '}';
        }

        public int abilityBookType;
        public int bookId;
        public String bookName;
        public String coverUrl;
        public int readId;
        public int type;
        /**
         * When absent, eTextUrl stays null and hasEtext stays false. Nothing here ties the flag to
         * whether the url is set.
         */
        public String eTextUrl;
        public boolean hasEtext;
    }
}

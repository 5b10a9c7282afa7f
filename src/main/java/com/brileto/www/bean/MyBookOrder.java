/*
 * Holds an order's book price, delivery price, total price, order number and list of books, with
 * the prices as doubles.
 */
package com.brileto.www.bean;

import java.util.List;

public class MyBookOrder {
    public double bookPrice;
    public double deliverPrice;
    public double totalPrice;
    public String orderNo;
    /**
     * Elements are typed BookOrder.BookList, a different type from the BookList nested below, so
     * instances of that nested class can't go in this list.
     */
    public List<BookOrder.BookList> bookList;

    /**
     * Inner, non-static class; each row carries an id, a cover url, a count, a price, a book price
     * and a name.
     */
    public class BookList {
        public int bookId;
        public String coverUrl;
        public int bookCount;
        public double price;
        public double bookPrice;
        public String bookName;

        @Override
        public String toString() {
            return "BookList{" +
                    "bookId=" + bookId +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", bookCount=" + bookCount +
                    ", price=" + price +
                    ", bookPrice=" + bookPrice +
                    ", bookName='" + bookName + '\'' +
                    '}';
        }
    }


    @Override
    public String toString() {
        return "Data{" +
                "bookPrice=" + bookPrice +
                ", deliverPrice=" + deliverPrice +
                ", totalPrice=" + totalPrice +
                ", orderNo='" + orderNo + '\'' +
                ", bookList=" + bookList +
                '}';
    }
}

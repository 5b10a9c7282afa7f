/*
 * Describes an order summary: a code and message plus a Data with book, delivery and total prices,
 * an order number, and a list of BookList lines. Each line holds a book id, cover, count, price,
 * book price and name. Nothing here computes totalPrice from the other prices; every value is
 * stored as given.
 */
package com.brileto.www.bean;

import java.util.List;

public class BookOrder {

    @Override
    public String toString() {
        return "BookOrder{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    private String rspCode;
    private String rspMsg;

    public class BookList{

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

        public int bookId;
        public String coverUrl;
        public int bookCount;
        /**
         * Each line carries both price and bookPrice as doubles, and no relation between them is
         * enforced here.
         */
        public double price;
        public double bookPrice;
        public String bookName;
    }

    public class Data{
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

        /**
         * toString prints doubles in Java's default format, so 12.5 prints as 12.5 and 10 prints
         * as 10.0.
         */
        public double bookPrice;
        public double deliverPrice;
        public double totalPrice;
        public String orderNo;
        public List<BookList> bookList;
    }

    public Data data;
}

/*
 * Models the order-list reply in nested levels: an envelope with code and message, a Data wrapper
 * holding the orders, and each order with its book lines. Every field below the envelope is
 * private with a getter only. Each level's toString nests the toString of the level below.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单 (buyBook/{v}/bookListNew).
 */
public class MyOrderList implements Serializable {
    public String rspCode;
    public String rspMsg;
    public Data data;

    @Override
    public String toString() {
        return "MyOrderList{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    public static class Data implements Serializable {
        /**
         * Null when the reply has no orderList; the getter returns this same list, not a copy.
         */
        private List<OrderList> orderList;

        public List<OrderList> getOrderList() {
            return orderList;
        }

        @Override
        public String toString() {
            return "Data{orderList=" + orderList + '}';
        }
    }

    public static class OrderList implements Serializable {
        private String orderNo;
        private String createDate;
        /**
         * An int code that this class gives no meaning to.
         */
        private int orderStatus;
        /**
         * The order-level count, separate from each book line's own bookCount.
         */
        private int bookCount;
        /**
         * A double, so a value such as 0.1 + 0.2 prints as 0.30000000000000004; format it before
         * showing it.
         */
        private double totalPrice;
        private List<BookOrderDetailDtos> bookOrderDetailDtos;

        public String getOrderNo() {
            return orderNo;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getBookCount() {
            return bookCount;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public List<BookOrderDetailDtos> getBookOrderDetailDtos() {
            return bookOrderDetailDtos;
        }

        @Override
        public String toString() {
            // Leaves out createDate, so the date never appears in this text.
            return "OrderList{orderNo='" + orderNo + "', orderStatus=" + orderStatus + ", bookCount=" + bookCount + ", totalPrice=" + totalPrice + ", bookOrderDetailDtos=" + bookOrderDetailDtos + '}';
        }
    }

    public static class BookOrderDetailDtos implements Serializable {
        private String bookName;
        private String coverUrl;
        private int bookCount;
        private double price;

        public String getBookName() {
            return bookName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getBookCount() {
            return bookCount;
        }

        public double getPrice() {
            return price;
        }

        @Override
        public String toString() {
            // Leaves out coverUrl.
            return "BookOrderDetailDtos{bookName='" + bookName + "', bookCount=" + bookCount + ", price=" + price + '}';
        }
    }
}

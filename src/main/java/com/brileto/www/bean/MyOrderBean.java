/*
 * Holds a token, an int page number, an int type and a String page size in package-private fields,
 * taken by the constructor in that order.
 */
package com.brileto.www.bean;

public class MyOrderBean {
    String token;
    int currentPage;
    int type;
    String pageSize;

    public MyOrderBean(String token, int currentPage, int type, String pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.type = type;
        this.pageSize = pageSize;
    }
}

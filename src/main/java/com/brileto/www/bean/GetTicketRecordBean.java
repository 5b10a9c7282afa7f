/*
 * Holds a token with an int page number and an int page size, set once.
 */
package com.brileto.www.bean;

public class GetTicketRecordBean {
    private String token;
    private int currentPage;
    private int pageSize;

    public GetTicketRecordBean(String token, int currentPage, int pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}

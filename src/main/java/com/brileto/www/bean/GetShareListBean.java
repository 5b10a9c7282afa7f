/*
 * Public-field holder for a token, page size, page number, type and book id.
 */
package com.brileto.www.bean;

public class GetShareListBean {
    public String token;
    public String pageSize;
    public String currentPage;
    public int type;
    public int bookId;

    /**
     * Takes pageSize before currentPage, so callers must pass the size first.
     */
    public GetShareListBean(String token, String pageSize, String currentPage, int type, int bookId) {
        this.token = token;
        this.pageSize = pageSize;
        this.currentPage = currentPage;
        this.type = type;
        this.bookId = bookId;
    }

    /**
     * Leaves type and bookId at 0.
     */
    public GetShareListBean(String token, String pageSize, String currentPage) {
        this.token = token;
        this.pageSize = pageSize;
        this.currentPage = currentPage;
    }

}

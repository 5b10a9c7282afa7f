/*
 * Holds a token, int paging values and an int type in public fields.
 */
package com.brileto.www.bean;

public class GetReadTaskBean {
    public String token;
    public int currentPage;
    public int pageSize;
    public int type;

    public GetReadTaskBean(String token, int currentPage, int pageSize, int type) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.type = type;
    }

    /**
     * Leaves type at 0, the int default.
     */
    public GetReadTaskBean(String token, int currentPage, int pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}

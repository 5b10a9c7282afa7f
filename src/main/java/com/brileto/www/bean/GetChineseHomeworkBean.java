/*
 * Holds a token with a page number as an int and a page size as a String.
 */
package com.brileto.www.bean;

public class GetChineseHomeworkBean {
    private String  token;
    private int currentPage;
    private String pageSize;

    public GetChineseHomeworkBean(String token, int currentPage, String pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}

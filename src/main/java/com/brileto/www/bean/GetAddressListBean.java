/*
 * Carries a token with an int page number and page size, held privately and set by the
 * constructor.
 */
package com.brileto.www.bean;

public class GetAddressListBean {

    public GetAddressListBean(String token, int currentPage, int pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    private String token;
    private int currentPage;
    private int pageSize;
}

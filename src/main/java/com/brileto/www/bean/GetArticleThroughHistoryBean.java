/*
 * Carries a token with an int page number and page size in private fields. It has the same shape
 * as GetAddressListBean.
 */
package com.brileto.www.bean;

public class GetArticleThroughHistoryBean {

    public GetArticleThroughHistoryBean(String token, int currentPage, int pageSize) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    private String token;
    private int currentPage;
    private int pageSize;
}

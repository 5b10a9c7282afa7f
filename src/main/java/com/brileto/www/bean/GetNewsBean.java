/*
 * Public-field holder for a token, page number, page size and news type, all strings, with a
 * readable toString.
 */
package com.brileto.www.bean;

public class GetNewsBean {
    public String token;
    public String currentPage;
    public String pageSize;
    public String newsType;

    public GetNewsBean(String token, String currentPage, String pageSize, String newsType) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.newsType = newsType;
    }

    @Override
    public String toString() {
        return "GetNewsBean{" +
                "token='" + token + '\'' +
                ", currentPage='" + currentPage + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", newsType='" + newsType + '\'' +
                '}';
    }
}

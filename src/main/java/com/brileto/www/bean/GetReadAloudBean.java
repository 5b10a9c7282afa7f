/*
 * Public String fields for a token, page number and page size, set by the single constructor.
 */
package com.brileto.www.bean;

public class GetReadAloudBean {
    public String token;
    public String pageNum;
    public String pageSize;

    public GetReadAloudBean(String token, String pageNum, String pageSize) {
        this.token = token;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

}

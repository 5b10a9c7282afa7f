/*
 * Holds a token with a page number and a page size, all as public String fields.
 */
package com.brileto.www.bean;

public class GetPersonalResult {
    public String token;
    public String pageNum;
    public String pageSize;

    public GetPersonalResult(String token, String pageNum, String pageSize) {
        this.token = token;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }
}

/*
 * Public-field holder for a token, paging values and a date range, all as strings.
 */
package com.brileto.www.bean;

public class GetClassReadBean {
    public String  token;
    public String pageNum;
    public String pageSize;
    public String startDate;
    public String endDate;

    public GetClassReadBean(String token, String pageNum, String pageSize, String startDate, String endDate) {
        this.token = token;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Leaves startDate and endDate null, for calls made without a date range.
     */
    public GetClassReadBean(String token, String pageNum, String pageSize) {
        this.token = token;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

}

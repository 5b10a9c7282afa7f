/*
 * Groups a token, bookId, startTime and endTime, all strings set once in the constructor. The
 * fields are private with no getters or setters, so nothing here reads them back.
 */
package com.brileto.www.bean;

public class PublishBean {
    private String token;
    private String bookId;
    private String startTime;
    private String endTime;

    public PublishBean(String token, String bookId, String startTime, String endTime) {
        this.token = token;
        this.bookId = bookId;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}

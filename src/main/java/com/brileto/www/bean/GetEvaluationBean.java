/*
 * Public-field holder for a token plus four int values, bookId, readId, type and hard, all set by
 * its only constructor.
 */
package com.brileto.www.bean;

public class GetEvaluationBean {
    public String token;
    public int bookId;
    public int readId;
    public int type;
    public int hard;

    public GetEvaluationBean(String token, int bookId, int readId, int type, int hard) {
        this.token = token;
        this.bookId = bookId;
        this.readId = readId;
        this.type = type;
        this.hard = hard;
    }

}

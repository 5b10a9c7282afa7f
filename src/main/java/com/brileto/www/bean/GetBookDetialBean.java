/*
 * Carries a token and up to four ints: bookId, readId, type and hard. Five constructors each set a
 * different subset of them. Any int left unset stays 0, so an explicit 0 cannot be told apart from
 * an omitted value.
 */
package com.brileto.www.bean;

public class GetBookDetialBean {

    public String token;
    public int bookId;
    public int readId;
    public int type;
    public int hard;

    public GetBookDetialBean(String token, int bookId, int readId) {
        this.token = token;
        this.bookId = bookId;
        this.readId = readId;
    }

    public GetBookDetialBean(String token, int bookId, int readId, int type) {
        this.token = token;
        this.bookId = bookId;
        this.readId = readId;
        this.type = type;
    }

    /**
     * With only a token, bookId, readId, type and hard all stay 0.
     */
    public GetBookDetialBean(String token) {
        this.token = token;
    }

    /**
     * This constructor leaves readId, type and hard at 0.
     */
    public GetBookDetialBean(String token, int bookId) {
        this.token = token;
        this.bookId = bookId;
    }

    public GetBookDetialBean(String token, int bookId, int readId, int type, int hard) {
        this.token = token;
        this.bookId = bookId;
        this.readId = readId;
        this.type = type;
        this.hard = hard;
    }
}

/*
 * Pairs a token with a book id string in private fields set by the constructor.
 */
package com.brileto.www.bean;

public class BookDetailBean {

    public BookDetailBean(String token, String bookId) {
        this.token = token;
        this.bookId = bookId;
    }

    private String token;
    private String bookId;
}

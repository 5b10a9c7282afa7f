/*
 * Pairs a token with a book id string, both set once by the constructor.
 */
package com.brileto.www.bean;

public class AddOrderBean {

    public AddOrderBean(String token, String bookId) {
        this.token = token;
        this.bookId = bookId;
    }

    private String token;
    private String bookId;
}

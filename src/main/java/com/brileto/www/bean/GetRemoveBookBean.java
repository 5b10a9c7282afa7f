/*
 * Names one book, by int id, within an order number, along with a token.
 */
package com.brileto.www.bean;

public class GetRemoveBookBean {
    private String token;
    private String orderNo;
    private int bookId;

    public GetRemoveBookBean(String token, String orderNo, int bookId) {
        this.token = token;
        this.orderNo = orderNo;
        this.bookId = bookId;
    }
}

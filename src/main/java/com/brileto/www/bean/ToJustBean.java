/*
 * Holds a token plus four integer values, all public; the constructor takes token first even
 * though it is declared last.
 */
package com.brileto.www.bean;

public class ToJustBean {
    public int readId;
    public int type;
    public int bookId;
    public int hard;
    public String token;

    /**
     * The four int arguments share a type, so swapping any two compiles without error.
     */
    public ToJustBean(String token, int readId, int type, int bookId, int hard) {
        this.readId = readId;
        this.type = type;
        this.bookId = bookId;
        this.hard = hard;
        this.token = token;
    }
}

/*
 * Holds a token and chapter id in private fields with no accessors, set only through the
 * constructor.
 */
package com.brileto.www.bean;

public class ViewCountBean {
    private String token;
    private String chapterId;

    public ViewCountBean(String token, String chapterId) {
        this.token = token;
        this.chapterId = chapterId;
    }
}

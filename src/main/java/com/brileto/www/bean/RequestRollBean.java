/*
 * Wraps a single token string, set once and kept private with no getter.
 */
package com.brileto.www.bean;

public class RequestRollBean {
    private String token;

    public RequestRollBean(String token) {
        this.token = token;
    }
}

/*
 * Wraps a single token string set by the constructor.
 */
package com.brileto.www.bean;

public class GetToken {
    private String  token;

    public GetToken(String token) {
        this.token = token;
    }
}

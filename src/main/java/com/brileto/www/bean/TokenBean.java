/*
 * Wraps a single token string, set by the constructor and public afterwards.
 */
package com.brileto.www.bean;

public class TokenBean {

    public String token;

    public TokenBean(String token) {
        this.token = token;
    }
}

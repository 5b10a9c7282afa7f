/*
 * Pairs a token with an int level in package-private fields.
 */
package com.brileto.www.bean;

public class GetAddCheckPointBean {

    public GetAddCheckPointBean(String token, int level) {
        this.token = token;
        this.level = level;
    }

    String token;
    int level;
}

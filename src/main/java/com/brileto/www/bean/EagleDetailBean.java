/*
 * Pairs a token with an int eagleId in package-private fields.
 */
package com.brileto.www.bean;

public class EagleDetailBean {

    public EagleDetailBean(String token, int eagleId) {
        this.token = token;
        this.eagleId = eagleId;
    }

    String token;
    int eagleId;
}

/*
 * Pairs a token with a trade id string, both public and set by the constructor.
 */
package com.brileto.www.bean;

public class CheckAliPayBean {

    public String token;
    public String tradeId;

    public CheckAliPayBean(String token, String tradeId) {
        this.token = token;
        this.tradeId = tradeId;
    }
}

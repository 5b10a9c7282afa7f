/*
 * Pairs a token with an order number, both public and set by the constructor.
 */
package com.brileto.www.bean;

/**
 * 阿里支付校验
 */
public class EagleCheckAliPayBean {

    public EagleCheckAliPayBean(String token, String orderNo) {
        this.token = token;
        this.orderNo = orderNo;
    }

    public String token;
    public String orderNo;
}

/*
 * Carries a token, a type and an order number. The constructor takes type before orderNo.
 */
package com.brileto.www.bean;

public class GetAlipayBean {

    public GetAlipayBean(String token, String type, String orderNo) {
        this.token = token;
        this.orderNo = orderNo;
        this.type = type;
    }

    private String token;
    private String orderNo;
    private String type;
}

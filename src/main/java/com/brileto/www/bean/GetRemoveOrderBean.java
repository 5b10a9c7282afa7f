/*
 * Pairs a token with an order number, both strings.
 */
package com.brileto.www.bean;

public class GetRemoveOrderBean {
    private String token;
    private String orderNo;

    public GetRemoveOrderBean(String token, String orderNo) {
        this.token = token;
        this.orderNo = orderNo;
    }
}

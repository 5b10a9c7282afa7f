/*
 * Pairs a token with an order number in package-private fields.
 */
package com.brileto.www.bean;

public class MyOrderSettlementBean {
    String token;
    String orderNo;

    public MyOrderSettlementBean(String token, String orderNo) {
        this.token = token;
        this.orderNo = orderNo;
    }
}

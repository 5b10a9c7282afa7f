/*
 * Wraps a single order number, set by the constructor.
 */
package com.brileto.www.bean;

public class MyOrderTranBean {
    public String orderNo;

    public MyOrderTranBean(String orderNo) {
        this.orderNo = orderNo;
    }
}

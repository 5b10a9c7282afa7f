/*
 * Holds a public code, message and data string. toString wraps each in quotes, so an unset value
 * prints as 'null'.
 */
package com.brileto.www.bean;

public class AlipayOrder {

    @Override
    public String toString() {
        return "AlipayOrder{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    public String rspCode;
    public String rspMsg;
    public String data;
}

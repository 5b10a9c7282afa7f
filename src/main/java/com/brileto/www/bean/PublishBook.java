/*
 * Holds rspCode, rspMsg and a string data field; toString prints only the code and message and
 * leaves data out.
 */
package com.brileto.www.bean;

public class PublishBook {
    public String rspCode;
    public String rspMsg;
    public String data;

    @Override
    public String toString() {
        return "PublishBook{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                '}';
    }
}

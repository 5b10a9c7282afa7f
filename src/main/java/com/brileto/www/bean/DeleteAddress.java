/*
 * Holds a code, a message and a private data string with no accessor. toString is the only member
 * that exposes data.
 */
package com.brileto.www.bean;

public class DeleteAddress {

    @Override
    public String toString() {
        return "DeleteAddress{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    public String rspCode;
    public String rspMsg;
    private String data;

}

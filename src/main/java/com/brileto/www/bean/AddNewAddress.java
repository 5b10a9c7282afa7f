/*
 * Holds a code, a message and a data string. data is private and has no accessor, so toString is
 * the only member that exposes it.
 */
package com.brileto.www.bean;

public class AddNewAddress {

    @Override
    public String toString() {
        return "AddNewAddress{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data='" + data + '\'' +
                '}';
    }

    public String rspCode;
    public String rspMsg;
    private String data;
}

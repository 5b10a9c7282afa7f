/*
 * Pairs a token with an int address id in private fields set by the constructor.
 */
package com.brileto.www.bean;

public class DefaultAddressBean {

    public DefaultAddressBean(String token, int addressId) {
        this.token = token;
        this.addressId = addressId;
    }

    private String token;
    private int addressId;
}

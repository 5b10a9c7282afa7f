/*
 * Pairs a token with the int id of an address, fixed at construction.
 */
package com.brileto.www.bean;

public class GetDeleteAddressBean {
    private String token;
    private int addressId;
    public GetDeleteAddressBean(String token, int addressId) {
        this.token = token;
        this.addressId = addressId;
    }
}

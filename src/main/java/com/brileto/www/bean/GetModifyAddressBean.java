/*
 * Holds a token, an address id, and the address text, name and phone.
 */
package com.brileto.www.bean;

public class GetModifyAddressBean {
    private String token;
    private String userAddress;
    private String userName;
    private String userPhone;
    private int addressId;

    /**
     * Takes addressId second, which is not the field order; user and phone fill userName and
     * userPhone.
     */
    public GetModifyAddressBean(String token, int addressId, String userAddress, String user, String phone) {
        this.token = token;
        this.userAddress = userAddress;
        this.userName = user;
        this.userPhone = phone;
        this.addressId = addressId;
    }
}

/*
 * Carries a token, an address, a contact name and a phone number in private fields with no
 * accessors. addressId is set only by the five-argument constructor.
 */
package com.brileto.www.bean;

public class AddNewAddressBean {

    /**
     * This constructor leaves addressId at the int default of 0.
     */
    public AddNewAddressBean(String token, String userAddress, String userName, String userPhone) {
        this.token = token;
        this.userAddress = userAddress;
        this.userName = userName;
        this.userPhone = userPhone;
    }

    public AddNewAddressBean(String token, int addressId, String userAddress, String userName, String userPhone) {
        this.token = token;
        this.userAddress = userAddress;
        this.userName = userName;
        this.userPhone = userPhone;
        this.addressId = addressId;
    }
    private String token;
    private String userAddress;
    private String userName;
    private String userPhone;
    private int addressId;

}

/*
 * Gson-filled reply for the default shipping address. data holds a hasAddress flag and an
 * addressInfo with the address, recipient name and phone.
 */
package com.brileto.www.bean;

import java.io.Serializable;

/**
 * 默认收货地址 (buyBook/{v}/getAddress).
 */
public class DefaultAddress implements Serializable {
    public String rspCode;
    public String rspMsg;
    public Data data;

    @Override
    public String toString() {
        return "DefaultAddress{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    public static class Data implements Serializable {
        /**
         * Boxed, so it is null when the key is missing. Unboxing it directly in a condition would
         * throw NullPointerException, which Boolean.TRUE.equals avoids.
         */
        public Boolean hasAddress;
        /**
         * Gson leaves this null when the key is absent, so check it before reading its fields.
         */
        private AddressInfo addressInfo;

        public AddressInfo getAddressInfo() {
            return addressInfo;
        }

        @Override
        public String toString() {
            return "Data{hasAddress=" + hasAddress + ", addressInfo=" + addressInfo + '}';
        }
    }

    public static class AddressInfo implements Serializable {
        private String userAddress;
        private String userName;
        private String userPhone;

        public String getUserAddress() {
            return userAddress;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        @Override
        public String toString() {
            return "AddressInfo{userAddress='" + userAddress + "', userName='" + userName + "', userPhone='" + userPhone + "'}";
        }
    }
}

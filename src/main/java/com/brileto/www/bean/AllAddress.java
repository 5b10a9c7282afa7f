/*
 * Holds a code and message plus a Data wrapper whose addressList holds AddressList entries. Each
 * entry has an id, a default marker, an address, a name and a phone number. Printing the outer
 * object runs through Data.toString and the list's toString into each entry.
 */
package com.brileto.www.bean;

import java.util.List;

public class AllAddress {

    @Override
    public String toString() {
        return "AllAddress{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    private String rspCode;
    private String rspMsg;

    /**
     * AddressList and Data are non-static inner classes, so creating either directly needs an
     * enclosing AllAddress instance.
     */
    public class AddressList{

        @Override
        public String toString() {
            return "AddressList{" +
                    "addressId=" + addressId +
                    ", isDefault=" + isDefault +
                    ", userAddress='" + userAddress + '\'' +
                    ", userName='" + userName + '\'' +
                    ", userPhone='" + userPhone + '\'' +
                    '}';
        }

        public int addressId;
        /**
         * isDefault is an int rather than a boolean, and nothing here interprets its values.
         */
        public int isDefault;
        public String userAddress;
        public String userName;
        public String userPhone;
    }

    public class Data{

        @Override
        public String toString() {
            return "Data{" +
                    "addressList=" + addressList +
                    '}';
        }

        public List<AddressList> addressList;
    }

    public Data data;
}

/*
 * Parses the phone-binding reply: a response code and message, plus a Data part with the bind flag
 * and the phone number. Only data has a getter, so code and message show up only through toString.
 */
package com.brileto.www.bean;

import java.io.Serializable;

/**
 * 是否绑定手机 (acvitity/{v}/getBind).
 */
public class IsBind implements Serializable {
    private String rspCode;
    private String rspMsg;
    private Data data;

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "IsBind{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    public static class Data implements Serializable {
        /**
         * Kept as text rather than a boolean, so callers compare the exact string the reply
         * carries.
         */
        private String isBind;
        private String phoneNum;

        public String getIsBind() {
            return isBind;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        @Override
        public String toString() {
            return "Data{isBind='" + isBind + "', phoneNum='" + phoneNum + "'}";
        }
    }
}

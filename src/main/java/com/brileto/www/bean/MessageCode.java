/*
 * Carries only the response code and message of a verification-code reply. Both are read through
 * getters, and there is no data part.
 */
package com.brileto.www.bean;

import java.io.Serializable;

/**
 * 验证码 (acvitity/{v}/getVerificationCode, getChangeVerificationCode): an envelope without data.
 */
public class MessageCode implements Serializable {
    private String rspCode;
    private String rspMsg;

    public String getRspCode() {
        return rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    @Override
    public String toString() {
        return "MessageCode{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "'}";
    }
}

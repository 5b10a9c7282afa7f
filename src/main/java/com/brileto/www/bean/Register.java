/*
 * Holds the registration reply as a response code and message only. Both are exposed by getters
 * and printed by toString, and there is no data part.
 */
package com.brileto.www.bean;

import java.io.Serializable;

/**
 * 注册结果: an envelope without data.
 */
public class Register implements Serializable {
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
        return "Register{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "'}";
    }
}

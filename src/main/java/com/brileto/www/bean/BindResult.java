/*
 * Reply to binding or rebinding, holding only a code and a message.
 */
package com.brileto.www.bean;

import java.io.Serializable;

/**
 * 绑定结果 (acvitity/{v}/saveBind, changeBind): an envelope without data.
 */
public class BindResult implements Serializable {
    private String rspCode;
    private String rspMsg;

    /**
     * Unlike BaseResponse there is no success method, so the raw code is returned as sent.
     */
    public String getRspCode() {
        return rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    @Override
    public String toString() {
        return "BindResult{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "'}";
    }
}

/*
 * Holds a token, a phone number and, optionally, a code, in package-private fields.
 */
package com.brileto.www.bean;

public class GetCodeBean {
    String  token;
    String  phoneNum;
    String  code;

    /**
     * Leaves code null.
     */
    public GetCodeBean(String token, String phoneNum) {
        this.token = token;
        this.phoneNum = phoneNum;
    }

    public GetCodeBean(String token, String phoneNum, String code) {
        this.token = token;
        this.phoneNum = phoneNum;
        this.code = code;
    }
}

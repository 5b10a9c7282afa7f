/*
 * Carries a token, a phone number and a valid code, all strings held privately and set by the
 * constructor.
 */
package com.brileto.www.bean;

public class GetBindMsgBean {

    public GetBindMsgBean(String token, String phoneNum, String validCode) {
        this.token = token;
        this.phoneNum = phoneNum;
        this.validCode = validCode;
    }

    private String token;
    private String phoneNum;
    private String validCode;
}

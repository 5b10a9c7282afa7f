/*
 * Carries a token and an int stage id, both set once in the constructor.
 */
package com.brileto.www.bean;

public class GetBuychanceBean {
    private String  token;
    private int stageId;

    public GetBuychanceBean(String token, int stageId) {
        this.token = token;
        this.stageId = stageId;
    }
}

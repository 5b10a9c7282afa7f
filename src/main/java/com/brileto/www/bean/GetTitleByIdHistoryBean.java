/*
 * Pairs a token with an int stage id, fixed at construction.
 */
package com.brileto.www.bean;

public class GetTitleByIdHistoryBean {
    private String token;
    private int stageId;

    public GetTitleByIdHistoryBean(String token, int stageId) {
        this.token = token;
        this.stageId = stageId;
    }
}

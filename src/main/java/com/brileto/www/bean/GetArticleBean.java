/*
 * Pairs a token with an int stageId in private fields set by the constructor.
 */
package com.brileto.www.bean;

public class GetArticleBean {

    public GetArticleBean(String token, int stageId) {
        this.token = token;
        this.stageId = stageId;
    }

    private String token;
    private int stageId;
}

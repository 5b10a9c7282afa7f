/*
 * Pairs a token with an int testId in private fields set by the constructor.
 */
package com.brileto.www.bean;

public class GetArticleHistory {

    public GetArticleHistory(String token, int testId) {
        this.token = token;
        this.testId = testId;
    }

    private String token;
    private int testId;
}

/*
 * Pairs a token with an int test id, fixed at construction.
 */
package com.brileto.www.bean;

public class GetTestHistoryBean {
    private String token;
    private int testId;

    public GetTestHistoryBean(String token, int testId) {
        this.token = token;
        this.testId = testId;
    }
}

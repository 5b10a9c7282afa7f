/*
 * Pairs a token with an int article id in package-private fields.
 */
package com.brileto.www.bean;

public class GetTitleByIdBean {
    String  token;
    int articleId;

    public GetTitleByIdBean(String token, int articleId) {
        this.token = token;
        this.articleId = articleId;
    }
}

/*
 * Carries a token, feedback content and a tel string, all public and set by the constructor.
 */
package com.brileto.www.bean;

public class FeedBackBean {

    public String token;
    public String content;
    public String tel;

    public FeedBackBean(String token, String content, String tel) {
        this.token = token;
        this.content = content;
        this.tel = tel;
    }
}

/*
 * Carries a token, the comment text, a shared content id and a comment id, all public strings set
 * by the one constructor.
 */
package com.brileto.www.bean;

public class CommentBean {

    public String token;
    public String content;
    public String shareContentId;
    public String commentId;

    public CommentBean(String token, String content, String shareContentId, String commentId) {
        this.token = token;
        this.content = content;
        this.shareContentId = shareContentId;
        this.commentId = commentId;
    }
}

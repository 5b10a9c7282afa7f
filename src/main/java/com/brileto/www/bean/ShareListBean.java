/*
 * Holds one page of the share feed: paging counters including both Pages and pages, rspCode,
 * rspMsg and a list of Share posts. Share is a static nested class with setters, so a post can be
 * built or edited without an outer bean. The Comment, ShareContent and TeacherComment types it
 * refers to, however, are inner classes that need a ShareListBean instance. addComment follows
 * this pattern: it creates a ShareListBean only to host a new Comment, then appends that Comment
 * to the post's list.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:<分享广场bean></br>
 */

public class ShareListBean implements Serializable {
    public int Pages;
    public int currentPage;
    public List<Share> data;
    public int pageSize;
    /**
     * Distinct from Pages above, since names are case-sensitive; toString prints both.
     */
    public int pages;
    public String rspCode;
    public String rspMsg;
    public int total;

    @Override
    public String toString() {
        return "ShareListBean{" +
                "Pages=" + Pages +
                ", currentPage=" + currentPage +
                ", data=" + data +
                ", pageSize=" + pageSize +
                ", pages=" + pages +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", total=" + total +
                '}';
    }

    /**
     * Static, unlike the other nested classes here, so new ShareListBean.Share() works without an
     * enclosing instance.
     */
    public static class Share implements Serializable {

        public LatestScoreBean.Data mData;
        public int supportCount;
        public String supportUserName;
        public List<Comment> commentList;
        public ShareContent shareContent;
        /**
         * toString prints selfSupport but leaves out the comment field that follows.
         */
        public int selfSupport;
        public TeacherComment comment;

        /**
         * Each setter replaces the reference it is given; nothing is copied or merged.
         */
        public void setData(LatestScoreBean.Data mData) {
            this.mData = mData;
        }

        public void setSupportCount(int supportCount) {
            this.supportCount = supportCount;
        }

        public void setSupportUserName(String supportUserName) {
            this.supportUserName = supportUserName;
        }

        public void setCommentList(List<Comment> commentList) {
            this.commentList = commentList;
        }

        /** Adds a comment sent from this device, as the server lists it: username and content. */
        public void addComment(String username, String commentContent) {
            // Comment is an inner class, so it needs an enclosing ShareListBean; a fresh one is
            // created for that alone and used for nothing else.
            Comment comment = new ShareListBean().new Comment();
            // Only username and content are set; commentMarkId stays 0 and toUserName stays null.
            comment.username = username;
            comment.commentContent = commentContent;
            // commentList must already hold a list that accepts add: a null list throws
            // NullPointerException here, and an unmodifiable one throws
            // UnsupportedOperationException.
            commentList.add(comment);
        }


        public void setShareContent(ShareContent shareContent) {
            this.shareContent = shareContent;
        }

        @Override
        public String toString() {
            return "Share{" +
                    "mData=" + mData +
                    ", supportCount=" + supportCount +
                    ", selfSupport=" + selfSupport +
                    ", supportUserName='" + supportUserName + '\'' +
                    ", commentList=" + commentList +
                    ", shareContent=" + shareContent +
                    '}';
        }
    }

    /**
     * Not Serializable and has no toString, unlike the other nested classes in this file.
     */
    public class TeacherComment {
        public String teacherComment;
        public String teacherName;
    }


    public class ShareContent implements Serializable {
        public String contentTitle;
        public String imageUrl;
        public String publishDate;
        public String shareContent;
        public int shareContentId;
        public String username;
        public List<String> shareImagesUrl;
        public String voiceUrl;
        /**
         * voiceTimeLength is the one field that ShareDetialBean.ShareContent lacks.
         */
        public String voiceTimeLength;

        @Override
        public String toString() {
            return "ShareContent{" +
                    "contentTitle='" + contentTitle + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", publishDate='" + publishDate + '\'' +
                    ", shareContent='" + shareContent + '\'' +
                    ", shareContentId=" + shareContentId +
                    ", username='" + username + '\'' +
                    ", shareImagesUrl=" + shareImagesUrl +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    ", voiceTimeLength='" + voiceTimeLength + '\'' +
                    '}';
        }
    }

    public class Comment implements Serializable {
        public String commentContent;
        public int commentMarkId;
        public String toUserName;
        public String username;

        @Override
        public String toString() {
            return "Comment{" +
                    "commentContent='" + commentContent + '\'' +
                    ", commentMarkId=" + commentMarkId +
                    ", toUserName='" + toUserName + '\'' +
                    ", username='" + username + '\'' +
                    '}';
        }
    }
}

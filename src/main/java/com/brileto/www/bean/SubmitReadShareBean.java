/*
 * Carries the fields of one read-share submission. Two constructors fill different subsets of the
 * public fields, and fields a constructor skips keep their defaults.
 */
package com.brileto.www.bean;

import java.util.List;

public class SubmitReadShareBean {
    public String token;
    public String title;
    public int bookId;
    public int readId;
    public int oldPageNo;
    public int newPageNo;
    public String content;
    public String endtime;
    /**
     * Holds the caller's list reference as passed in by the constructors.
     */
    public List<String> imgUrl;
    public String voiceUrl;
    public int voiceLength;

    /**
     * Fills every field except title, which stays null.
     */
    public SubmitReadShareBean(String token, int bookId, int readId, int oldPageNo, int newPageNo, String content, String endtime, List<String> imgUrl, String voiceUrl, int voiceLength) {
        this.token = token;
        this.bookId = bookId;
        this.readId = readId;
        this.oldPageNo = oldPageNo;
        this.newPageNo = newPageNo;
        this.content = content;
        this.endtime = endtime;
        this.imgUrl = imgUrl;
        this.voiceUrl = voiceUrl;
        this.voiceLength = voiceLength;
    }

    /**
     * Leaves readId, oldPageNo and newPageNo at 0 and endtime null, so an int left unset here
     * reads the same as an explicit 0.
     */
    public SubmitReadShareBean(String token, String title, int bookId, String content, List<String> imgUrl, String voiceUrl, int voiceLength) {
        this.token = token;
        this.title = title;
        this.bookId = bookId;
        this.content = content;
        this.imgUrl = imgUrl;
        this.voiceUrl = voiceUrl;
        this.voiceLength = voiceLength;
    }

    @Override
    public String toString() {
        // voiceLength is not part of the printed text.
        return "SubmitReadShareBean{" +
                "token='" + token + '\'' +
                ", title='" + title + '\'' +
                ", bookId=" + bookId +
                ", readId=" + readId +
                ", oldPageNo=" + oldPageNo +
                ", newPageNo=" + newPageNo +
                ", content='" + content + '\'' +
                ", endtime='" + endtime + '\'' +
                ", imgUrl=" + imgUrl +
                ", voiceUrl='" + voiceUrl + '\'' +
                '}';
    }
}

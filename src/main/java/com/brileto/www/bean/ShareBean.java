/*
 * Wraps a single chapterId string, set once in the constructor and kept private with no getter.
 */
package com.brileto.www.bean;

/**
 * Description:<获取点赞人></br>
 */
public class ShareBean {
    private String chapterId;

    public ShareBean(String chapterId) {
        this.chapterId = chapterId;
    }
}

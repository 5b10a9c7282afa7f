/*
 * Bundles a token, an integer eagleId and an index, fixed at construction. The fields are
 * package-private with no getters, so code outside the package cannot read them back.
 */
package com.brileto.www.bean;

/**
 * Description:<播放统计bean></br>
 */
public class PlayCountBean {
    String token;
    int eagleId;
    int index;

    public PlayCountBean(String token,int eagleId,int index) {
        this.token = token;
        this.eagleId = eagleId;
        this.index = index;
    }
}

/*
 * Pairs a token with the shareId to remove; both are public strings set by the constructor.
 */
package com.brileto.www.bean;

/**
 * Description:<移除广场图片></br>
 */

public class RemoveDetialBean {
    public String token;
    public String shareId;

    public RemoveDetialBean(String token, String shareId) {
        this.token = token;
        this.shareId = shareId;
    }
}

/*
 * Holds a token, a gift id and a gift count in public fields.
 */
package com.brileto.www.bean;

public class GetGiftDetialBean {
    public String token;
    public int giftId;
    public int giftCount;

    /**
     * Leaves giftCount at the int default of 0.
     */
    public GetGiftDetialBean(String token, int giftId) {
        this.token = token;
        this.giftId = giftId;
    }

    public GetGiftDetialBean(String token, int giftId, int giftCount) {
        this.token = token;
        this.giftId = giftId;
        this.giftCount = giftCount;
    }
}

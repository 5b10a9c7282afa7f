/*
 * Carries a token, a type string and an int eagleId. The constructor takes type before eagleId,
 * which differs from the field order.
 */
package com.brileto.www.bean;

public class EagleCourseBuyBean {

    public EagleCourseBuyBean(String token, String type, int eagleId) {
        this.token = token;
        this.eagleId = eagleId;
        this.type = type;
    }
    private String type;
    private String token;
    private int eagleId;
}

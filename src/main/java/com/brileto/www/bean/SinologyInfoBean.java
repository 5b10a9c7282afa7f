/*
 * Bundles a token string and an integer sinologyId, set in the constructor and kept private with
 * no getters.
 */
package com.brileto.www.bean;

public class SinologyInfoBean {
    private String token;
    private int sinologyId;

    public SinologyInfoBean(String token, int sinologyId) {
        this.token = token;
        this.sinologyId = sinologyId;
    }
}

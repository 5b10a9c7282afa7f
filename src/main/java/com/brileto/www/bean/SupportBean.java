/*
 * Holds a token and a share-content id, both set in the constructor but public, so they can be
 * changed afterwards.
 */
package com.brileto.www.bean;

public class SupportBean {

    public SupportBean(String token, String shareContentId){
        this.token = token;
        this.shareContentId = shareContentId;
    }

    public String token;
    public String shareContentId;

}

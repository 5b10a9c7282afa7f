/*
 * Wraps only a token, in a Serializable object.
 */
package com.brileto.www.bean;

import java.io.Serializable;

public class GetIslandBean implements Serializable{
    private String token;
    public GetIslandBean(String token) {
        this.token = token;
    }
}

/*
 * Holds a token and a gender string as public fields set by the constructor.
 */
package com.brileto.www.bean;

public class UpdateGenderBean {
    public String token;
    public String gender;

    public UpdateGenderBean(String token, String gender){
        this.token = token;
        this.gender = gender;
    }
}

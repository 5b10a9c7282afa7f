/*
 * Holds a token and a birthday string as public fields set by the constructor.
 */
package com.brileto.www.bean;

public class UpdateBirthBean {
    public String token;
    public String birthday;

    public UpdateBirthBean(String token,String birthday){
        this.token = token;
        this.birthday = birthday;
    }

}

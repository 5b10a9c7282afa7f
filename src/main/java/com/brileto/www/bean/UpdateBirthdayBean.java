/*
 * Holds a token and birthday in private fields with no accessors, set only through the
 * constructor.
 */
package com.brileto.www.bean;

public class UpdateBirthdayBean {
    private String token;
    private String birthday;

    public UpdateBirthdayBean(String token, String birthday) {
        this.token = token;
        this.birthday = birthday;
    }
}

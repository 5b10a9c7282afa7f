/*
 * Holds a token, phone number, type and optional student id in private fields with no accessors,
 * filled only through one of two constructors.
 */
package com.brileto.www.bean;

public class TrainBuyBean {
    private String token;
    private String tellPhone;
    private String type;
    private String studentId;

    /**
     * Argument order is token, type, tellPhone, unlike the four-argument form where type comes
     * last; studentId stays null here.
     */
    public TrainBuyBean(String token, String type, String tellPhone) {
        this.token = token;
        this.tellPhone = tellPhone;
        this.type = type;
    }

    public TrainBuyBean(String token, String tellPhone, String studentId, String type) {
        this.token = token;
        this.tellPhone = tellPhone;
        this.type = type;
        this.studentId = studentId;
    }
}

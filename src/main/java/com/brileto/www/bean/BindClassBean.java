/*
 * Bundles a token with a grade number and a class number, all kept as strings and set only by the
 * constructor.
 */
package com.brileto.www.bean;

public class BindClassBean {

    public BindClassBean(String token, String gradeNum, String classNum) {
        this.token = token;
        this.gradeNum = gradeNum;
        this.classNum = classNum;
    }

    private String token;
    private String gradeNum;
    private String classNum;
}

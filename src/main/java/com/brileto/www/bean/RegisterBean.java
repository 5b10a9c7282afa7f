/*
 * Bundles a teacher phone, parent phone and user name into private fields with no getters.
 */
package com.brileto.www.bean;

public class RegisterBean {
    private String teacherPhone;
    private String parentPhone;
    private String userName;

    /**
     * Arguments run teacherPhone, userName, parentPhone, not the field order, so swapping the last
     * two stores the wrong values.
     */
    public RegisterBean(String teacherPhone, String userName,String parentPhone) {
        this.teacherPhone = teacherPhone;
        this.parentPhone = parentPhone;
        this.userName = userName;
    }
}

/*
 * A plain filter label that pairs a numeric grade type id with its display name. Both values are
 * set and read through accessors, with no checks on either.
 */
package com.brileto.www.bean;

import java.io.Serializable;

/**
 * 年级筛选标签 (built in the app, not from the server).
 */
public class GradeTypeBean implements Serializable {
    /**
     * Defaults to 0 until it is set.
     */
    private int gradeTypeId;
    private String gradeTypeName;

    public int getGradeTypeId() {
        return gradeTypeId;
    }

    public void setGradeTypeId(int gradeTypeId) {
        this.gradeTypeId = gradeTypeId;
    }

    public String getGradeTypeName() {
        return gradeTypeName;
    }

    public void setGradeTypeName(String gradeTypeName) {
        this.gradeTypeName = gradeTypeName;
    }
}

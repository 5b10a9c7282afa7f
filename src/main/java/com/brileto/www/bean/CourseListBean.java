/*
 * Carries a token, a month, an int grade, an int page number and a page size held as a string. The
 * fields are package-private and have no accessors.
 */
package com.brileto.www.bean;

public class CourseListBean {

    String token;
    String month;
    int grade;
    int currentPage;
    String pageSize;

    public CourseListBean(String token, String month, int grade, int currentPage, String pageSize) {
        this.token = token;
        this.month = month;
        this.grade = grade;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }
}

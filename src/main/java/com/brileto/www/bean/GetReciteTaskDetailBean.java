/*
 * Holds a token, a page number as an int, a page size as a String, a type and a task id, all set
 * once.
 */
package com.brileto.www.bean;

public class GetReciteTaskDetailBean {
    private String token;
    private int currentPage;
    private String pageSize;
    private int type;
    private int taskId;

    public GetReciteTaskDetailBean(String token, int currentPage, String pageSize, int type, int taskId) {
        this.token = token;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
        this.type = type;
        this.taskId = taskId;
    }
}

/*
 * Holds a list of recite tasks: private response and paging strings plus a public list of Data
 * entries. Each entry has an int task id, creation time, content, week, and an int type and
 * status. toString prints every field, including the private ones, which have no accessors.
 */
package com.brileto.www.bean;

import java.util.List;

/**
 * Description:<朗读任务Bean></br>
 */

public class ReciteTaskList {

    private String rspCode;
    private String rspMsg;
    private String pageSize;
    private String pages;
    /**
     * total, pages and currentPage are strings here, unlike the int counters in ReadScoreBean.
     */
    private String total;
    private String currentPage;
    public List<Data> data;

    @Override
    public String toString() {
        return "ReciteTaskList{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", pages='" + pages + '\'' +
                ", total='" + total + '\'' +
                ", currentPage='" + currentPage + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class; a Data needs a ReciteTaskList instance to be constructed.
     */
    public class Data {

        public int taskId;
        public String taskCreateTime;
        public String taskContent;
        public String week;
        public int taskType;
        public int taskStatus;

        @Override
        public String toString() {
            return "Data{" +
                    "taskId=" + taskId +
                    ", taskCreateTime='" + taskCreateTime + '\'' +
                    ", taskContent='" + taskContent + '\'' +
                    ", week='" + week + '\'' +
                    ", taskType=" + taskType +
                    ", taskStatus=" + taskStatus +
                    '}';
        }
    }
}

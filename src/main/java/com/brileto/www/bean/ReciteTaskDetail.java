/*
 * Describes one recite task with its submissions: private paging and response fields sit beside a
 * public Data record. Data gives the count, status and voice link for the task, a TaskInfo with
 * content, time, id and week, and a list of StudentList entries, along with its own teacher
 * comment fields. Each StudentList entry repeats those comment fields for one student, so a
 * teacher's remark can sit on Data or on a single entry. toString chains through Data into the
 * list and TaskInfo.
 */
package com.brileto.www.bean;

import java.util.List;

public class ReciteTaskDetail {

    /**
     * The paging and response fields are private with no accessors, so outside code reaches them
     * only through toString or reflection. pageSize and pages are strings, while currentPage and
     * total are ints.
     */
    private int currentPage;
    public Data data;
    private String pageSize;
    private String pages;
    private String rspCode;
    private String rspMsg;
    private int total;

    @Override
    public String toString() {
        return "ReciteTaskDetail{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", pageSize='" + pageSize + '\'' +
                ", pages='" + pages + '\'' +
                ", total=" + total +
                ", currentPage=" + currentPage +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class; Data, StudentList and TaskInfo each need a ReciteTaskDetail instance
     * to be created.
     */
    public class Data {
        /**
         * studentCount and taskStatus are strings here, while ReciteTaskList keeps taskStatus as
         * an int.
         */
        public String studentCount;
        public String taskStatus;
        public String taskVoiceUrl;
        public List<StudentList> studentList;
        public TaskInfo taskInfo;
        public String teacherVoiceLength;

        public String teacherVoiceUrl;
        public String commentDate;
        public int studentTaskId;
        /**
         * studentTaskId and commentStatus are ints; the other comment data is kept as strings.
         */
        public int commentStatus;
        public String teacherComment;

        public String commentTitle;

        @Override
        public String toString() {
            return "Data{" +
                    "studentCount='" + studentCount + '\'' +
                    ", taskStatus='" + taskStatus + '\'' +
                    ", taskVoiceUrl='" + taskVoiceUrl + '\'' +
                    ", studentList=" + studentList +
                    ", taskInfo=" + taskInfo +
                    ", teacherVoiceLength='" + teacherVoiceLength + '\'' +
                    ", teacherVoiceUrl='" + teacherVoiceUrl + '\'' +
                    ", commentDate='" + commentDate + '\'' +
                    ", studentTaskId=" + studentTaskId +
                    ", commentStatus=" + commentStatus +
                    ", teacherComment='" + teacherComment + '\'' +
                    ", commentTitle='" + commentTitle + '\'' +
                    '}';
        }
    }

    /**
     * Each instance is one student's entry: avatar, date, name and voice link, plus the teacher's
     * voice reply, comment date, student task id, comment status, comment text and title.
     */
    public class StudentList {
        public String avatar;
        public String createDate;
        public String studentName;
        public String voiceUrl;
        public String teacherVoiceLength;
        public String teacherVoiceUrl;
        public String commentDate;
        public int studentTaskId;
        public int commentStatus;
        public String teacherComment;
        public String commentTitle;

        @Override
        public String toString() {
            return "StudentList{" +
                    "avatar='" + avatar + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", studentName='" + studentName + '\'' +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    ", teacherVoiceLength='" + teacherVoiceLength + '\'' +
                    ", teacherVoiceUrl='" + teacherVoiceUrl + '\'' +
                    ", commentDate='" + commentDate + '\'' +
                    ", studentTaskId=" + studentTaskId +
                    ", commentStatus=" + commentStatus +
                    ", teacherComment='" + teacherComment + '\'' +
                    ", commentTitle='" + commentTitle + '\'' +
                    '}';
        }
    }

    public class TaskInfo {

        public String taskContent;
        public String taskCreateTime;
        /**
         * taskId is an int, printed by toString without quotes, e.g. taskId=7.
         */
        public int taskId;
        public String week;

        @Override
        public String toString() {
            return "TaskInfo{" +
                    "taskContent='" + taskContent + '\'' +
                    ", taskCreateTime='" + taskCreateTime + '\'' +
                    ", taskId=" + taskId +
                    ", week='" + week + '\'' +
                    '}';
        }
    }
}

/*
 * Gson-filled reply for the course list: the envelope, an extra signMsg, and a list of courses,
 * each with an id, name, cover, introduction and audio address.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程列表 (eagle/{v}/getList).
 */
public class CourseList implements Serializable {
    public String rspCode;
    public String rspMsg;
    /**
     * A further server message kept beside rspMsg as plain text.
     */
    public String signMsg;
    public List<Data> data;

    @Override
    public String toString() {
        return "CourseList{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', signMsg='" + signMsg + "', data=" + data + '}';
    }

    public static class Data implements Serializable {
        /**
         * eagleId is public and stays 0 when absent. The other fields are read through getters.
         */
        public int eagleId;
        private String bookName;
        private String coverUrl;
        private String introduce;
        private String voiceUrl;

        public String getBookName() {
            return bookName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getVoiceUrl() {
            return voiceUrl;
        }

        @Override
        public String toString() {
            // Prints only the id and book name.
            return "Data{eagleId=" + eagleId + ", bookName='" + bookName + "'}";
        }
    }
}

/*
 * Maps the album detail reply: an envelope code and message, a Data wrapper, and a list of
 * chapters. Each chapter has an id, title, creation date, download address, view count and length.
 * Most fields are public and read directly; viewCount and time are private and read through
 * getters.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 国学专辑详情 (sinology/{v}/sinologyInfo).
 */
public class SinologyInfo implements Serializable {
    public String rspCode;
    public String rspMsg;
    public Data data;

    @Override
    public String toString() {
        return "SinologyInfo{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    public static class Data implements Serializable {
        /**
         * Null when the reply omits it, so check it before iterating.
         */
        public List<ChapterList> chapterList;

        @Override
        public String toString() {
            return "Data{chapterList=" + chapterList + '}';
        }
    }

    public static class ChapterList implements Serializable {
        public String chapterId;
        public String chapterTitle;
        public String createDate;
        public String downloadUrl;
        /**
         * Arrives as text, not a number, so counting or sorting by it needs parsing first.
         */
        private String viewCount;
        /**
         * Length in seconds.
         */
        private int time;

        public String getViewCount() {
            return viewCount;
        }

        public int getTime() {
            return time;
        }

        @Override
        public String toString() {
            // Leaves out createDate and viewCount.
            return "ChapterList{chapterId='" + chapterId + "', chapterTitle='" + chapterTitle + "', downloadUrl='" + downloadUrl + "', time=" + time + '}';
        }
    }
}

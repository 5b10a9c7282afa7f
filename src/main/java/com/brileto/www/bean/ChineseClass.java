/*
 * Gson-filled reply for course lists. data wraps a typeList of courses, each with an id, title,
 * cover, introduction, presenter name and two counts.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 国学课程列表 (sinology/{v}/sinologyList, hotSinologyList).
 */
public class ChineseClass implements Serializable {
    public String rspCode;
    public String rspMsg;
    /**
     * One object level deeper than the other replies: the list sits at data.typeList, not at data.
     */
    public Data data;

    @Override
    public String toString() {
        return "ChineseClass{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    public static class Data implements Serializable {
        /**
         * Null when the JSON has no typeList key.
         */
        public List<ChineseClassData> typeList;

        @Override
        public String toString() {
            return "Data{typeList=" + typeList + '}';
        }
    }

    /**
     * Declared beside Data, not inside it. Gson finds it through the element type of typeList.
     */
    public static class ChineseClassData implements Serializable {
        private int sinologyId;
        private String title;
        private String coverUrl;
        private String introduce;
        private String actorName;
        /**
         * Both counts arrive as text, so anything that calculates with them must parse them first.
         * Non-numeric text would make the parse throw.
         */
        private String chapterCount;
        private String viewCount;

        public int getSinologyId() {
            return sinologyId;
        }

        public String getTitle() {
            return title;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getActorName() {
            return actorName;
        }

        public String getChapterCount() {
            return chapterCount;
        }

        public String getViewCount() {
            return viewCount;
        }

        @Override
        public String toString() {
            // Prints only the id and title.
            return "ChineseClassData{sinologyId=" + sinologyId + ", title='" + title + "'}";
        }
    }
}

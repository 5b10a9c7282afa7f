/*
 * Gson-filled reply listing the questions of a stage. Each question has an id, a title, a type and
 * a list of options, and each option has its text and a sequence label.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 闯关题目 (stage/{v}/getExam).
 */
public class ArticleDetail implements Serializable {
    public String rspCode;
    public String rspMsg;
    /**
     * One entry per question, in the order the server sends them.
     */
    public List<ArticleDetailData> data;

    @Override
    public String toString() {
        return "ArticleDetail{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    public static class ArticleDetailData implements Serializable {
        /**
         * examId is public and read directly, while title and type are read through getters.
         */
        public int examId;
        private String examTitle;
        /**
         * Question type: single or multiple choice.
         */
        private int examType;
        /**
         * Null when the JSON has no examOptions key.
         */
        public List<ExamOptions> examOptions;

        public String getExamTitle() {
            return examTitle;
        }

        public int getExamType() {
            return examType;
        }

        @Override
        public String toString() {
            // Options print through List.toString, which calls each ExamOptions.toString.
            return "ArticleDetailData{examId=" + examId + ", examTitle='" + examTitle + "', examType=" + examType + ", examOptions=" + examOptions + '}';
        }

        public static class ExamOptions implements Serializable {
            public String optionContent;
            /**
             * Kept as the server's text label, not a number.
             */
            public String seqNum;

            public String getOptionContent() {
                return optionContent;
            }

            public String getSeqNum() {
                return seqNum;
            }

            @Override
            public String toString() {
                return "ExamOptions{optionContent='" + optionContent + "', seqNum='" + seqNum + "'}";
            }
        }
    }
}

/*
 * Collects the answers of a stage test as a list of question id and chosen answer pairs. Callers
 * fill each Answer through its setters and add it to the list.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The answers chosen in a stage test, sent inside GetCheckPointBean.
 */
public class GetArticleResultBean implements Serializable {
    /**
     * Starts as an empty ArrayList rather than null, so add works right away and an untouched bean
     * sends an empty list.
     */
    public List<Answer> examList = new ArrayList<>();

    public static class Answer implements Serializable {
        /**
         * Stays 0 until setExamId is called, so an Answer whose id was never set is sent with id
         * 0.
         */
        private int examId;
        private String answer;

        public void setExamId(int examId) {
            this.examId = examId;
        }

        public int getExamId() {
            return examId;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        @Override
        public String toString() {
            return "Answer{examId=" + examId + ", answer='" + answer + "'}";
        }
    }
}

/*
 * Maps the stage test history reply: an envelope code and message and a list of answered
 * questions. Each question carries its title, a type code, the correct answer and its options.
 * Each option holds its content, a sequence label and a flag marking the pupil's choice.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 闯关答题记录 (stage/{v}/testHistory).
 */
public class TestHistory implements Serializable {
    public String rspCode;
    public String rspMsg;
    public List<TestHistoryData> data;

    @Override
    public String toString() {
        return "TestHistory{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    public static class TestHistoryData implements Serializable {
        private String examTitle;
        /**
         * An int code that this class gives no meaning to.
         */
        private int examType;
        private String correctAnswer;
        /**
         * Public while its sibling fields are private, so it is read directly and not through a
         * getter.
         */
        public List<ExamOptions> examOptions;

        public String getExamTitle() {
            return examTitle;
        }

        public int getExamType() {
            return examType;
        }

        public String getCorrectAnswer() {
            return correctAnswer;
        }
    }

    public static class ExamOptions implements Serializable {
        public String optionContent;
        /**
         * Kept as text, not as a number.
         */
        public String seqNum;
        /**
         * "Y" when the pupil chose this option.
         */
        private String isAnswer;

        public String getIsAnswer() {
            return isAnswer;
        }
    }
}

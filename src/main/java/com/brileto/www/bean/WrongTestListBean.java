/*
 * Holds a response whose data carries a book name and a list of wrongly answered questions. Each
 * WrongTest joins one Question, a list of Option choices and an answer string. toString on each
 * level calls down into the next level, so printing the top object prints every question and
 * option. All nested types are inner classes, so each instance needs an enclosing
 * WrongTestListBean.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

public class WrongTestListBean implements Serializable {

    public WrongTestList data;
    public String rspCode;
    public String rspMsg;

    @Override
    public String toString() {
        return "WrongTestListBean{" +
                "data=" + data +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                '}';
    }

    /**
     * questionList may be null or empty; toString prints null or [] in those cases.
     */
    public class WrongTestList {

        public String bookName;
        public List<WrongTest> questionList;

        @Override
        public String toString() {
            return "WrongTestList{" +
                    "bookName='" + bookName + '\'' +
                    ", questionList=" + questionList +
                    '}';
        }
    }

    /**
     * The list field named option holds Option objects, whose own option field is a single string.
     */
    public class WrongTest {

        public Question question;
        public List<Option> option;
        public String answer;

        @Override
        public String toString() {
            return "WrongTest{" +
                    "question=" + question +
                    ", option=" + option +
                    ", answer='" + answer + '\'' +
                    '}';
        }
    }

    /**
     * examType and type are both ints with no meaning fixed in this code.
     */
    public class Question {

        public String errorAnswer;
        public int examId;
        public String examName;
        public int examType;
        public int type;

        @Override
        public String toString() {
            return "Question{" +
                    "errorAnswer='" + errorAnswer + '\'' +
                    ", examId=" + examId +
                    ", examName='" + examName + '\'' +
                    ", examType=" + examType +
                    ", type=" + type +
                    '}';
        }
    }

    /**
     * seqNum reads 0 when unset, the same as an explicit 0.
     */
    public class Option {

        public String content;
        public String option;
        public int seqNum;

        @Override
        public String toString() {
            return "Option{" +
                    "content='" + content + '\'' +
                    ", option='" + option + '\'' +
                    ", seqNum=" + seqNum +
                    '}';
        }
    }
}

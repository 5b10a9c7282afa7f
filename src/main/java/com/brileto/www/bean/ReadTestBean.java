/*
 * Models a reading test. The outer bean holds rspCode, rspMsg and one ReadTest, which holds a read
 * id, a long timeCost, the book name and a list of Test items. Each Test pairs one Question (type,
 * exam id, name and exam type) with a list of Option choices (content, option label and sequence
 * number). The nesting runs three levels deep through non-static inner classes.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:<测试题bean></br>
 */

public class ReadTestBean implements Serializable {

    public ReadTest data;
    public String rspCode;
    public String rspMsg;

    /**
     * Prints only data; the outer rspCode and rspMsg do not appear.
     */
    @Override
    public String toString() {
        return "ReadTestBean{" +
                "data=" + data +
                '}';
    }

    public class ReadTest {
        public int readId;
        public long timeCost;
        public String bookName;
        public List<Test> question;
        /**
         * ReadTest carries its own rspCode and rspMsg, separate from the outer bean's fields of
         * the same names.
         */
        public String rspCode;
        public String rspMsg;

        @Override
        public String toString() {
            return "ReadTest{" +
                    "readId=" + readId +
                    ", timeCost=" + timeCost +
                    ", bookName='" + bookName + '\'' +
                    ", question=" + question +
                    ", rspCode='" + rspCode + '\'' +
                    ", rspMsg='" + rspMsg + '\'' +
                    '}';
        }

        /**
         * Test, Question and Option are inner classes of ReadTest, so creating one needs a
         * ReadTest instance, which in turn needs a ReadTestBean.
         */
        public class Test {
            public Question question;
            public List<Option> option;

            @Override
            public String toString() {
                return "Test{" +
                        "question=" + question +
                        ", option=" + option +
                        '}';
            }
        }

        public class Question {

            public int type;
            public int examId;
            public String examName;
            public int examType;

            @Override
            public String toString() {
                return "Question{" +
                        "type=" + type +
                        ", examId=" + examId +
                        ", examName='" + examName + '\'' +
                        ", examType=" + examType +
                        '}';
            }
        }

        public class Option {
            public String content;
            public String option;
            /**
             * Each choice keeps both the option string and a separate int seqNum.
             */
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
}

/*
 * Collects a test submission: a token, a time cost, a type, book and read ids, an int hard, and a
 * list of Answer entries, each with an exam id, an answer and an ability type. Fields are public
 * and also have setters and getters, so callers may fill it either way. Both this class and Answer
 * are Serializable, so a filled instance can be serialized as long as the List type used is
 * serializable too.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

public class GetTestResultBean implements Serializable {
    public String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String timeCost;
    public int type;
    public int bookId;

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    public int getReadId() {
        return readId;
    }

    public void setReadId(int readId) {
        this.readId = readId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int readId;
    public List<Answer> data;

    /**
     * Stores the given list itself, not a copy.
     */
    public void setData(List<Answer> data) {
        this.data = data;
    }

    public void setTimeCost(String timeCost) {
        this.timeCost = timeCost;
    }

    /**
     * Static nested, so an Answer can be built without a GetTestResultBean; the no-argument
     * constructor leaves every field null, for filling through the setters.
     */
    public static class Answer implements Serializable {


        public String examId;
        public String answer;
        public  String abilityType;

        public Answer(String examId, String answer, String abilityType) {
            this.examId = examId;
            this.answer = answer;
            this.abilityType = abilityType;
        }

        public Answer() {
        }

        public void setExamId(String examId) {
            this.examId = examId;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        /**
         * Despite its name, this sets abilityType; it has nothing to do with the outer class's int
         * type.
         */
        public void setType(String abilityType) {
            this.abilityType = abilityType;
        }

        @Override
        public String toString() {
            return "Answer{" +
                    "examId='" + examId + '\'' +
                    ", answer='" + answer + '\'' +
                    ", abilityType='" + abilityType + '\'' +
                    '}';
        }
    }

    /**
     * Package-private, unlike the other fields, and left out of toString.
     */
    int hard;

    public int getHard() {
        return hard;
    }

    public void setHard(int hard) {
        this.hard = hard;
    }

    public String getTimeCost() {
        return timeCost;
    }

    public int getType() {
        return type;
    }

    public List<Answer> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "GetTestResultBean{" +
                "token='" + token + '\'' +
                ", timeCost='" + timeCost + '\'' +
                ", type=" + type +
                ", bookId=" + bookId +
                ", readId=" + readId +
                ", data=" + data +
                '}';
    }
}

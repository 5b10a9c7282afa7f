/*
 * Holds a response made of a code, a message and a TitleHistoryData whose list holds one TestList
 * record per test. Data nests from the outer object to TitleHistoryData to each TestList. Each
 * level's toString concatenates the next level's toString, so printing the top object prints every
 * entry. TitleHistoryData is an inner class and TestList is static, so only TitleHistoryData needs
 * an existing StageHistory instance to be created.
 */
package com.brileto.www.bean;

import java.util.List;

public class StageHistory {
    /**
     * Null until setData is called; toString then prints "data=null" rather than throwing, since
     * string concatenation turns a null reference into the text null.
     */
    private TitleHistoryData data;
    private String rspCode;
    private String rspMsg;

    public String getRspCode() {
        return rspCode;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public String getRspMsg() {
        return rspMsg;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public TitleHistoryData getData() {
        return data;
    }

    public void setData(TitleHistoryData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "StageHistory{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested type, so it can be created as new StageHistory.TestList() without any
     * StageHistory instance.
     */
    public static class TestList {
        /**
         * accuracy and createTime are held as text, so any arithmetic or date handling on them
         * needs parsing by the caller.
         */
        private String accuracy;
        private String articleContent;
        private String articleId;
        private int articleLength;
        /**
         * Unlike the other fields, articleTitle is public, so it can be read or written directly
         * as well as through its getter and setter.
         */
        public String articleTitle;
        private String createTime;
        private int testId;
        private int testTime;
        private int timeCost;

        public String getArticleTitle() {
            return articleTitle;
        }

        public void setArticleTitle(String articleTitle) {
            this.articleTitle = articleTitle;
        }

        public int getArticleLength() {
            return articleLength;
        }

        public void setArticleLength(int articleLength) {
            this.articleLength = articleLength;
        }

        public String getArticleContent() {
            return articleContent;
        }

        public void setArticleContent(String articleContent) {
            this.articleContent = articleContent;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getTestId() {
            return testId;
        }

        public void setTestId(int testId) {
            this.testId = testId;
        }

        public int getTimeCost() {
            return timeCost;
        }

        public void setTimeCost(int timeCost) {
            this.timeCost = timeCost;
        }

        public int getTestTime() {
            return testTime;
        }

        public void setTestTime(int testTime) {
            this.testTime = testTime;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public String getArticleId() {
            return articleId;
        }

        public void setArticleId(String articleId) {
            this.articleId = articleId;
        }

        @Override
        public String toString() {
            // createTime is printed without quotes, unlike the other text fields.
            return "TestList{" +
                    "accuracy='" + accuracy + '\'' +
                    ", articleId='" + articleId + '\'' +
                    ", articleTitle='" + articleTitle + '\'' +
                    ", articleLength=" + articleLength +
                    ", articleContent='" + articleContent + '\'' +
                    ", createTime=" + createTime +
                    ", testId=" + testId +
                    ", timeCost=" + timeCost +
                    ", testTime=" + testTime +
                    '}';
        }
    }


    /**
     * Inner (non-static) class: creating one outside StageHistory needs an enclosing instance, as
     * in outer.new TitleHistoryData().
     */
    public class TitleHistoryData {
        /**
         * Public and also reachable by getter and setter; both pass the same list reference, so a
         * caller's later changes to that list show up here.
         */
        public List<TestList> testList;

        public List<TestList> getTestList() {
            return testList;
        }

        public void setTestList(List<TestList> testList) {
            this.testList = testList;
        }

        @Override
        public String toString() {
            // List.toString calls TestList.toString on each element, so a long articleContent
            // makes this output long.
            return "TitleHistoryData{" +
                    "testList=" + testList +
                    '}';
        }
    }
}

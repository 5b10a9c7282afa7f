/*
 * Holds one page of score records: paging counters, a response message and code, and a list of
 * Current entries. Each entry has an average score, three component scores, three history values,
 * an int called hard, a text duration and a creation date. Both classes only hold public fields
 * and print them. The outer toString prints the list through the list's own toString, so each
 * Current string appears nested inside the outer one.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

public class AbilityTestScoreBean implements Serializable{

    /**
     * Pages and pages are separate int fields that differ only in letter case, and toString prints
     * both.
     */
    public int Pages;
    public int currentPage;
    public int pageSize;
    public int pages;
    public int total;
    public String rspMsg;
    public String rspCode;
    public List<Current> data;

    @Override
    public String toString() {
        return "AbilityTestScoreBean{" +
                "Pages=" + Pages +
                ", currentPage=" + currentPage +
                ", data=" + data +
                ", pageSize=" + pageSize +
                ", pages=" + pages +
                ", total=" + total +
                ", rspMsg='" + rspMsg + '\'' +
                ", rspCode='" + rspCode + '\'' +
                '}';
    }

    /**
     * Current is a non-static inner class, so creating one needs an enclosing AbilityTestScoreBean
     * instance. Java serialization of a Current also writes that enclosing instance.
     */
    public class Current implements Serializable{

        @Override
        public String toString() {
            return "Current{" +
                    "avgScore=" + avgScore +
                    ", bookId=" + bookId +
                    ", readId=" + readId +
                    ", duration='" + duration + '\'' +
                    ", createDate='" + createDate + '\'' +
                    ", knowScore=" + knowScore +
                    ", recapitulationScore=" + recapitulationScore +
                    ", inferenceScore=" + inferenceScore +
                    ", historyKnow=" + historyKnow +
                    ", historyRecapitulation=" + historyRecapitulation +
                    ", historyInference=" + historyInference +
                    '}';
        }

        public int avgScore;
        public int bookId;
        public int readId;
        public String duration;
        public String createDate;
        public int knowScore;
        public int recapitulationScore;
        public int inferenceScore;
        /**
         * hard is the one field that toString leaves out.
         */
        public int hard;
        public int historyKnow;
        public int historyRecapitulation;
        public int historyInference;
    }
}

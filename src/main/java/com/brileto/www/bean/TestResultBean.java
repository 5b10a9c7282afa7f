/*
 * Holds one test result: integer scores and ids, a text comment, and date and time values kept as
 * strings.
 */
package com.brileto.www.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape and adding or removing
 * a field makes earlier serialized forms unreadable.
 */
public class TestResultBean implements Serializable {

    public int avgScore;
    public int bookId;
    public String comment;
    public int knowScore;
    public int recapitulationScore;
    public int inferenceScor;//推理得分
    public String createDate;
    public int readId;
    public String userTime;
    public String examCountMsg;
    /**
     * examCountMsg and timeCost are not part of the toString output.
     */
    public String timeCost;

    @Override
    public String toString() {
        return "TestResultBean{" +
                "avgScore=" + avgScore +
                ", bookId=" + bookId +
                ", comment='" + comment + '\'' +
                ", knowScore=" + knowScore +
                ", recapitulationScore=" + recapitulationScore +
                ", inferenceScor=" + inferenceScor +
                ", createDate='" + createDate + '\'' +
                ", readId=" + readId +
                ", userTime='" + userTime + '\'' +
                '}';
    }



}

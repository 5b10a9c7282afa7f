/*
 * Holds a response code and message with one Data block of three int scores and an int num.
 */
package com.brileto.www.bean;

import java.io.Serializable;

public class LatestScoreBean implements Serializable {
    public String rspCode;
    public String rspMsg;
    public Data data;

    @Override
    public String toString() {
        // Prints data first, then rspCode and rspMsg.
        return "LatestScoreBean{" +
                "data=" + data +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                '}';
    }

    /**
     * Inner, non-static class; its int fields read 0 when never set, so a missing score looks the
     * same as a score of 0.
     */
    public class Data implements Serializable {
        /**推理
         */
        public int inferenceScore;
        /**知识
         */
        public int knowScore;
        /**概括
         */
        public int recapitulationScore;
        public int num;

        @Override
        public String toString() {
            return "Data{" +
                    "inferenceScore=" + inferenceScore +
                    ", knowScore=" + knowScore +
                    ", recapitulationScore=" + recapitulationScore +
                    ", num=" + num +
                    '}';
        }
    }
}

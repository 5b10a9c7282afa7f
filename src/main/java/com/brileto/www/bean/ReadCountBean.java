/*
 * Holds a read-count response: rspCode, rspMsg and a list of ReadCount rows. Each row names a
 * student with a score, an integral count and a voice file link. All fields are public strings or
 * lists set from outside.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:<朗读统计bean></br>
 */

public class ReadCountBean implements Serializable {
    public String rspCode;
    public String rspMsg;
    public List<ReadCount> data;

    @Override
    public String toString() {
        return "ReadCountBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Serializable inner class; as a non-static member it keeps a reference to its ReadCountBean,
     * which is also Serializable.
     */
    public class ReadCount implements Serializable{
        public String studentId;
        public String studentName;
        /**
         * score is a string here, not an int as in PersonalResultBean.
         */
        public String score;
        public String integralCount;
        public String voiceFileUrl;

        @Override
        public String toString() {
            return "ReadCount{" +
                    "studentId='" + studentId + '\'' +
                    ", studentName='" + studentName + '\'' +
                    ", score='" + score + '\'' +
                    ", integralCount='" + integralCount + '\'' +
                    ", voiceFileUrl='" + voiceFileUrl + '\'' +
                    '}';
        }
    }

}

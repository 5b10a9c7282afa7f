/*
 * Holds a code and message plus a Data wrapper whose classRankInfo lists one entry per student,
 * with four counts, an id and a name. toString runs from the outer object through Data and into
 * each entry. An unset list prints as classRankInfo=null.
 */
package com.brileto.www.bean;

import java.util.List;

public class ClassList {

    @Override
    public String toString() {
        return "ClassList{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    private String rspCode;
    private String rspMsg;

    /**
     * ClassRankInfo and Data are non-static inner classes, so creating either directly needs an
     * enclosing ClassList instance.
     */
    public class ClassRankInfo{

        @Override
        public String toString() {
            // studentName is printed without quotes, unlike the string fields in most sibling
            // classes, so a name X prints as studentName=X.
            return "ClassRankInfo{" +
                    "beanCount=" + beanCount +
                    ", loginCount=" + loginCount +
                    ", praiseCount=" + praiseCount +
                    ", publishCount=" + publishCount +
                    ", studentId=" + studentId +
                    ", studentName=" + studentName +
                    '}';
        }

        public int beanCount;
        public int loginCount;
        public int praiseCount;
        public int publishCount;
        public int studentId;
        public String studentName;
    }


    public class Data{

        @Override
        public String toString() {
            return "Data{" +
                    "classRankInfo=" + classRankInfo +
                    '}';
        }

        public List<ClassRankInfo> classRankInfo;
    }

    public Data data;
}

/*
 * Holds a code and message plus a Data aggregate that groups several feeds. These are one
 * ReadingKing with week and month values, and four lists of items that each carry content text and
 * an image url. There is also one RankChange with three string values. toString runs from the
 * outer object into Data and then into every list item.
 */
package com.brileto.www.bean;

import java.util.List;

public class Dynamic {

    @Override
    public String toString() {
        return "Dynamic{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    private String rspCode;
    private String rspMsg;

    /**
     * All the nested classes are non-static, so creating any of them directly needs an enclosing
     * Dynamic instance.
     */
    public class RankChange{

        @Override
        public String toString() {
            return "RankChange{" +
                    "supportToOther='" + supportToOther + '\'' +
                    ", readingRegister='" + readingRegister + '\'' +
                    ", aiDou='" + aiDou + '\'' +
                    '}';
        }

        /**
         * RankChange keeps all three values as strings, so any numbers among them are held as
         * text.
         */
        public String supportToOther;
        public String readingRegister;
        public String aiDou;
    }

    /**
     * ExchangeRecord, SystemNewProducts, SystemTask and TeacherTask have the same two fields and
     * differ only in type name and toString label. Because they are distinct types, an item from
     * one list cannot be added to another list.
     */
    public class ExchangeRecord{

        @Override
        public String toString() {
            return "ExchangeRecord{" +
                    "content='" + content + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    '}';
        }

        public String content;
        public String imageUrl;
    }

    public class SystemNewProducts{

        @Override
        public String toString() {
            return "SystemNewProducts{" +
                    "content='" + content + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    '}';
        }

        public String content;
        public String imageUrl;
    }

    public class SystemTask{

        @Override
        public String toString() {
            return "SystemTask{" +
                    "content='" + content + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    '}';
        }

        public String content;
        public String imageUrl;
    }

    public class TeacherTask{

        @Override
        public String toString() {
            return "TeacherTask{" +
                    "content='" + content + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    '}';
        }

        public String content;
        public String imageUrl;
    }

    public class ReadingKing{

        @Override
        public String toString() {
            return "ReadingKing{" +
                    "weekKing='" + weekKing + '\'' +
                    ", monthKing='" + monthKing + '\'' +
                    '}';
        }

        public String weekKing;
        public String monthKing;
    }

    /**
     * Data holds two single objects and four lists. Any of them left unset is null and prints that
     * way, for example systemTaskList=null.
     */
    public class Data{
        @Override
        public String toString() {
            return "Data{" +
                    "readingKing=" + readingKing +
                    ", teacherTaskList=" + teacherTaskList +
                    ", systemTaskList=" + systemTaskList +
                    ", systemNewProductsList=" + systemNewProductsList +
                    ", exchangeRecordList=" + exchangeRecordList +
                    ", rankChange=" + rankChange +
                    '}';
        }

        public ReadingKing readingKing;
        public List<TeacherTask> teacherTaskList;
        public List<SystemTask> systemTaskList;
        public List<SystemNewProducts> systemNewProductsList;
        public List<ExchangeRecord> exchangeRecordList;
        public RankChange rankChange;
    }

    public Data data;
}

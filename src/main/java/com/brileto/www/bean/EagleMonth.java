/*
 * Holds the server's month-list reply: a response code and message, plus a list of entries that
 * each pair a month code with its display name. toString nests each entry's own toString through
 * the list.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 月份 (eagle/{v}/month).
 */
public class EagleMonth implements Serializable {
    public String rspCode;
    public String rspMsg;
    /**
     * Null when the reply has no list; toString then prints data=null instead of throwing.
     */
    public List<Data> data;

    @Override
    public String toString() {
        return "EagleMonth{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    /**
     * Fields are private with getters only, so they are filled when the reply is parsed and
     * read-only afterwards.
     */
    public static class Data implements Serializable {
        private String month;
        private String monthName;

        public String getMonth() {
            return month;
        }

        public String getMonthName() {
            return monthName;
        }

        @Override
        public String toString() {
            return "Data{month='" + month + "', monthName='" + monthName + "'}";
        }
    }
}

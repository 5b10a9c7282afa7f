/*
 * Holds the server's grade-list reply: a response code and message, plus a list of entries that
 * each pair a grade code with its display name. toString nests each entry's own toString through
 * the list.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 年级 (eagle/{v}/grade).
 */
public class EagleGrade implements Serializable {
    public String rspCode;
    public String rspMsg;
    /**
     * Null when the reply has no list; toString then prints data=null instead of throwing.
     */
    public List<Data> data;

    @Override
    public String toString() {
        return "EagleGrade{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    /**
     * Fields are private with getters only, so they are filled when the reply is parsed and
     * read-only afterwards.
     */
    public static class Data implements Serializable {
        private String grade;
        private String gradeName;

        public String getGrade() {
            return grade;
        }

        public String getGradeName() {
            return gradeName;
        }

        @Override
        public String toString() {
            return "Data{grade='" + grade + "', gradeName='" + gradeName + "'}";
        }
    }
}

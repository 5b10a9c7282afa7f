/*
 * Holds paging counts and a list of Zone entries, each with a creation date, a share id, a share
 * type and a title, all as strings.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Has no toString of its own, so printing it gives Object's default class-and-hash form; only Zone
 * prints its fields.
 */
public class MyZoneBean implements Serializable {
    public int Pages;
    public int currentPage;
    public int pageSize;
    public int pages;
    public List<Zone> data;

    public class Zone implements Serializable {
        public String createDate;
        public String shareId;
        public String shareType;
        public String title;

        @Override
        public String toString() {
            return "Zone{" +
                    "createDate='" + createDate + '\'' +
                    ", shareId='" + shareId + '\'' +
                    ", shareType='" + shareType + '\'' +
                    ", title='" + title + '\'' +
                    '}';
        }
    }
}

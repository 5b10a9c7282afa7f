/*
 * Holds a response with private rspCode and rspMsg and a public Data record of share content,
 * title and URL strings. The private fields have no accessors, so only toString exposes them.
 */
package com.brileto.www.bean;

public class SchoolMagazine {
    private String rspCode;
    private String rspMsg;
    public Data data;

    @Override
    public String toString() {
        return "SchoolMagazine{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so it needs a SchoolMagazine instance to be constructed.
     */
    public class Data {

        public String shareContent;
        public String shareTitle;
        public String shareUrl;

        @Override
        public String toString() {
            return "Data{" +
                    "shareContent='" + shareContent + '\'' +
                    ", shareTitle='" + shareTitle + '\'' +
                    ", shareUrl='" + shareUrl + '\'' +
                    '}';
        }
    }
}

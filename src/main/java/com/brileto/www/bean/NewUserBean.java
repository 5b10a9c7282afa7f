/*
 * Holds a response code and message with a Data block of user values: an unread count, an image
 * url, a token, a user name, an md5 string, and two ints, publishNum and gradeNum.
 */
package com.brileto.www.bean;

public class NewUserBean {
    public String rspCode;
    public String rspMsg;
    public Data data;

    @Override
    public String toString() {
        return "NewUserBean{" +
                "data=" + data +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                '}';
    }

    /**
     * Inner, non-static and not Serializable, unlike the Data classes of GiftBean or
     * LatestScoreBean; unReadCount is a String while publishNum and gradeNum are ints.
     */
    public class Data {
        public String unReadCount;
        public String imageUrl;
        public String token;
        public String userName;
        public String md5;
        public int publishNum;
        public int gradeNum;

        @Override
        public String toString() {
            return "Data{" +
                    "unReadCount='" + unReadCount + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", token='" + token + '\'' +
                    ", userName='" + userName + '\'' +
                    ", md5='" + md5 + '\'' +
                    ", publishNum=" + publishNum +
                    ", gradeNum=" + gradeNum +
                    '}';
        }
    }
}

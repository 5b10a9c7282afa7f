/*
 * Holds a response made of a code, a message and a UserInfo profile. toString on the outer object
 * prints the profile through UserInfo.toString.
 */
package com.brileto.www.bean;

import java.io.Serializable;

public class UserInfoBean implements Serializable {

    public String repCode;
    public String repMsg;
    /**
     * Null until assigned; toString then prints data=null.
     */
    public UserInfo data;

    @Override
    public String toString() {
        return "UserInfoBean{" +
                "repCode='" + repCode + '\'' +
                ", repMsg='" + repMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class: creating one outside needs an enclosing instance, as in bean.new
     * UserInfo().
     */
    public class UserInfo{
        /**
         * birthday and gender are plain strings with no format enforced here.
         */
        public String birthday;
        public String gradeName;
        public String schoolName;
        public String clzName;
        public String userName;
        public String gender;
        /**
         * The only numeric field; it reads 0 when never assigned, the same as a real score of 0.
         */
        public int experienceScore;
        public String loginNo;
        public String imageUrl;
        public String teacherName;

        @Override
        public String toString() {
            return "UserInfo{" +
                    "birthday='" + birthday + '\'' +
                    ", gradeName='" + gradeName + '\'' +
                    ", schoolName='" + schoolName + '\'' +
                    ", clzName='" + clzName + '\'' +
                    ", userName='" + userName + '\'' +
                    ", gender='" + gender + '\'' +
                    ", experienceScore=" + experienceScore +
                    ", loginNo='" + loginNo + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", teacherName='" + teacherName + '\'' +
                    '}';
        }
    }


}

/*
 * Holds a reply with code, msg and a LoginStar block, which carries a finishStatus and two people
 * records, loginStar and writingStar. It uses the names code and msg, not the rspCode and rspMsg
 * of GiftBean and similar replies.
 */
package com.brileto.www.bean;

import java.io.Serializable;

public class LoginStarBean implements Serializable {
    public String code;
    public LoginStar data;
    public String msg;

    /**
     * Star and WritingStar have the same four fields but are separate types, so one can't be
     * assigned to the other; loginStar uses Star and writingStar uses WritingStar.
     */
    public class Star implements Serializable {
        public int imageType;
        public String imageUrl;
        public String username;
        public int sex;

        @Override
        public String toString() {
            return "Star{" +
                    "imageType=" + imageType +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", username='" + username + '\'' +
                    ", sex=" + sex +
                    '}';
        }
    }

    /**
     * All three nested classes are inner, so new instances need an enclosing LoginStarBean.
     */
    public class LoginStar implements Serializable {
        public int finishStatus;
        public Star loginStar;
        public WritingStar writingStar;

        @Override
        public String toString() {
            return "LoginStar{" +
                    "finishStatus=" + finishStatus +
                    ", loginStar=" + loginStar +
                    ", writingStar=" + writingStar +
                    '}';
        }
    }

    public class WritingStar implements Serializable {
        public int imageType;
        public String imageUrl;
        public String username;
        public int sex;

        @Override
        public String toString() {
            return "WritingStar{" +
                    "imageType=" + imageType +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", username='" + username + '\'' +
                    ", sex=" + sex +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "LoginStarBean{" +
                "code='" + code + '\'' +
                ", data=" + data +
                ", msg='" + msg + '\'' +
                '}';
    }
}

/*
 * The outer class has no fields. The login data lives in the nested UserBeanData, which holds the
 * token, the md5 value, the user name, the avatar address and the grade number, all read-only.
 */
package com.brileto.www.bean;

import java.io.Serializable;

/**
 * 登录返回的用户信息 (the data of user/{v}/login).
 */
public class UserBean implements Serializable {

    public static class UserBeanData implements Serializable {
        /**
         * No setter or constructor assigns it, so only reflection-based JSON mapping can fill it.
         */
        private String token;
        private String md5;
        private String userName;
        private String imageUrl;
        /**
         * Defaults to 0 when the reply omits it.
         */
        private int gradeNum;

        public String getToken() {
            return token;
        }

        public String getMd5() {
            return md5;
        }

        public String getUserName() {
            return userName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getGradeNum() {
            return gradeNum;
        }
    }
}

/*
 * Gson-filled reply for the rotating banner list: envelope fields plus a list of items, each with
 * an image, a target address and a link type.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 轮播图 (acvitity/{v}/activityList).
 */
public class ActivityRollBean implements Serializable {
    public String rspCode;
    public String rspMsg;
    /**
     * Gson leaves this null when the reply has no data key.
     */
    public List<Activity> data;

    @Override
    public String toString() {
        return "ActivityRollBean{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    /**
     * Its fields are private and Gson fills them by reflection, so callers read them through the
     * getters.
     */
    public static class Activity implements Serializable {
        private String imgUrl;
        private String httpUrl;
        /**
         * 1 opens httpUrl in a web page.
         */
        private int linkType;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getHttpUrl() {
            return httpUrl;
        }

        /**
         * linkType stays 0 when the JSON omits it.
         */
        public int getLinkType() {
            return linkType;
        }

        @Override
        public String toString() {
            return "Activity{imgUrl='" + imgUrl + "', httpUrl='" + httpUrl + "', linkType=" + linkType + '}';
        }
    }
}

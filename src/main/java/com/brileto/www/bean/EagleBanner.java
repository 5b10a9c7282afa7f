/*
 * Gson-filled reply for the course page banners: a list of pairs of image address and target
 * address.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程轮播图 (eagle/{v}/banner).
 */
public class EagleBanner implements Serializable {
    public String rspCode;
    public String rspMsg;
    /**
     * Null when the data key is missing, and an empty list for [].
     */
    public List<BannerData> data;

    @Override
    public String toString() {
        return "EagleBanner{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    public static class BannerData implements Serializable {
        /**
         * Public fields, read directly, with no getters.
         */
        public String imgUrl;
        public String httpUrl;

        @Override
        public String toString() {
            return "BannerData{imgUrl='" + imgUrl + "', httpUrl='" + httpUrl + "'}";
        }
    }
}

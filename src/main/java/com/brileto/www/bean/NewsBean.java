/*
 * Holds a news result: a code and message string plus a list of News entries. All fields are
 * public and there is no constructor, so whatever builds it assigns them directly. toString takes
 * each entry's own text through the list.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:<新闻bean></br>
 */

public class NewsBean implements Serializable{
    public String code;
    public String msg;
    public List<News> data;

    @Override
    public String toString() {
        return "NewsBean{" +
                "code='" + code + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so creating a News needs an enclosing NewsBean instance. It is
     * Serializable, and serializing it also writes that enclosing NewsBean.
     */
    public class News implements Serializable{
        public String educationNewsInfoUrl;
        public String imageUrl;
        public String newsId;
        public String newsSummary;
        public String newsTitle;

        @Override
        public String toString() {
            return "News{" +
                    "educationNewsInfoUrl='" + educationNewsInfoUrl + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", newsId='" + newsId + '\'' +
                    ", newsSummary='" + newsSummary + '\'' +
                    ", newsTitle='" + newsTitle + '\'' +
                    '}';
        }
    }
}

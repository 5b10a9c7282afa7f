/*
 * Gson-filled reply of past stage attempts. Each entry gives the article's title, content and
 * length, a creation time and a test id.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 闯关历史 (stage/{v}/allHistory).
 */
public class ArticleThroughHistory implements Serializable {
    public String rspCode;
    public String rspMsg;
    /**
     * Null when the reply has no data key.
     */
    public List<ArticleThroughHistoryData> data;

    @Override
    public String toString() {
        return "ArticleThroughHistory{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    public static class ArticleThroughHistoryData implements Serializable {
        public String articleTitle;
        public String articleContent;
        /**
         * Epoch milliseconds as text.
         */
        public String createTime;
        /**
         * testId and articleLength stay 0 when the JSON omits them.
         */
        public int testId;
        public int articleLength;

        @Override
        public String toString() {
            // Leaves out articleContent, which can be long, so log lines stay short.
            return "ArticleThroughHistoryData{articleTitle='" + articleTitle + "', createTime='" + createTime + "', testId=" + testId + ", articleLength=" + articleLength + '}';
        }
    }
}

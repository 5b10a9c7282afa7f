/*
 * Holds a list of book entries beside a response code and message. Each entry has a book id, an
 * ebook url, a recommend text, an image url and a guide-read url, all strings. Only data is
 * public; rspCode and rspMsg are private with no accessors, and the class itself reads them only
 * in toString. Data is a static nested class with a full set of getters and setters.
 */
package com.brileto.www.bean;

import java.util.List;

public class HotBookList {
    private String rspCode;
    private String rspMsg;
    public List<Data> data;

    @Override
    public String toString() {
        return "HotBookList{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so entries can be created on their own; its only constructor takes all five
     * values in field order, and there is no no-argument constructor.
     */
    public static class Data {
        public  String bookId;
        public  String ebooksUrl;
        public  String recommendContent;
        public  String imageUrl;
        public  String guideReadUrl;

        public Data(String bookId, String ebooksUrl, String recommendContent, String imageUrl, String guideReadUrl) {
            this.bookId = bookId;
            this.ebooksUrl = ebooksUrl;
            this.recommendContent = recommendContent;
            this.imageUrl = imageUrl;
            this.guideReadUrl = guideReadUrl;
        }

        /**
         * Each getter and setter reads or writes exactly its like-named field with no checks, so
         * null is stored and returned as given.
         */
        public String getBookId() {
            return bookId;
        }

        public void setBookId(String bookId) {
            this.bookId = bookId;
        }

        public String getEbooksUrl() {
            return ebooksUrl;
        }

        public void setEbooksUrl(String ebooksUrl) {
            this.ebooksUrl = ebooksUrl;
        }

        public String getRecommendContent() {
            return recommendContent;
        }

        public void setRecommendContent(String recommendContent) {
            this.recommendContent = recommendContent;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getGuideReadUrl() {
            return guideReadUrl;
        }

        public void setGuideReadUrl(String guideReadUrl) {
            this.guideReadUrl = guideReadUrl;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "bookId='" + bookId + '\'' +
                    ", ebooksUrl='" + ebooksUrl + '\'' +
                    ", recommendContent='" + recommendContent + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", guideReadUrl='" + guideReadUrl + '\'' +
                    '}';
        }
    }
}

/*
 * Gson-filled reply for one course's detail: prices, a purchase flag, book details and the list of
 * audio episodes. getData returns the same object as the public data field. Every nested type is
 * filled by reflection from JSON keys that match its field names.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情 (eagle/{v}/eagleDetail).
 */
public class EagleDetail implements Serializable {
    public String rspCode;
    public String rspMsg;
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        return "EagleDetail{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    public static class DataBean implements Serializable {
        /**
         * Prices are doubles, so sums can show binary fractions such as 0.1 + 0.2 =
         * 0.30000000000000004. Format them before display.
         */
        private double shopPrice;
        private double marketPrice;
        /**
         * 0: not bought.
         */
        public int isSign;
        /**
         * Null when the JSON has no bookDetail key.
         */
        public BookDetail bookDetail;
        /**
         * Episodes in JSON order. Each one also carries its own index from the server.
         */
        public List<BookVideosBean> bookVideos;

        public double getShopPrice() {
            return shopPrice;
        }

        public double getMarketPrice() {
            return marketPrice;
        }

        @Override
        public String toString() {
            // Nests BookDetail.toString and the episode list's toString.
            return "DataBean{shopPrice=" + shopPrice + ", marketPrice=" + marketPrice + ", isSign=" + isSign + ", bookDetail=" + bookDetail + ", bookVideos=" + bookVideos + '}';
        }

        public static class BookDetail implements Serializable {
            private String bookName;
            private String coverUrl;
            private String introduction;
            private String author;
            private String publisher;
            /**
             * Kept as text, so leading zeros and hyphens survive.
             */
            private String isbn;

            public String getBookName() {
                return bookName;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getAuthor() {
                return author;
            }

            public String getPublisher() {
                return publisher;
            }

            public String getIsbn() {
                return isbn;
            }

            @Override
            public String toString() {
                return "BookDetail{bookName='" + bookName + "', author='" + author + "'}";
            }
        }

        public static class BookVideosBean implements Serializable {
            private String title;
            /**
             * The date is kept as the server's text and isn't parsed here.
             */
            private String createDate;
            private int viewCount;
            /**
             * The duration is kept as text, as sent.
             */
            private String voiceLength;
            /**
             * An index sent by the server, separate from the item's position in bookVideos. It is
             * 0 when absent.
             */
            private int index;
            /**
             * Full address of the episode's audio, played by EagleAudioPlayer.
             */
            public String voiceUrl;

            public String getTitle() {
                return title;
            }

            public String getCreateDate() {
                return createDate;
            }

            public int getViewCount() {
                return viewCount;
            }

            public String getVoiceLength() {
                return voiceLength;
            }

            public int getIndex() {
                return index;
            }

            @Override
            public String toString() {
                // Prints only the title, index and audio address.
                return "BookVideosBean{title='" + title + "', index=" + index + ", voiceUrl='" + voiceUrl + "'}";
            }
        }
    }
}

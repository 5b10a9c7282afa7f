/*
 * Serializable bean holding a list of recommended books. Each RecommendBooks entry combines book
 * data with list-display flags: pinned to top, selected, checkbox shown, and read from local
 * storage with its path and recent reading time. Equality and hashing use only _id, so collections
 * treat two entries with the same _id as the same book.
 */
package com.brileto.www.ui.newversion.activity.read.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description :
 * 推荐实体类
 */
public class Recommend extends Base{
    public List<RecommendBooks> books;

    public static class RecommendBooks implements Serializable{

        public String _id;
        public String updated = "";
        public int chaptersCount;
        public String lastChapter;
        public int latelyFollower;
        public double retentionRatio;
        public String title;
        public String cover;
        public String shortIntro;
        public boolean hasCp;
        //***************************************推荐列表***********************************************
        //是否是置顶
        public boolean isTop = false;
        //是否选中
        public boolean isSeleted = false;
        //是否显示复选框
        public boolean showCheckBox = false;
        //是否来自本地
        public boolean isFromSD = false;
        //本地地址
        public String path = "";
        //最近阅读时间
        public String recentReadingTime = "";
        /**
         * A non-RecommendBooks argument falls through to Object.equals, which returns false here
         * because the two objects differ in type and so cannot be the same instance.
         */
        @Override
        public boolean equals(Object obj) {
            if(obj instanceof RecommendBooks){
                RecommendBooks book = (RecommendBooks) obj;
                return this._id.equals(book._id);
            }
            return super.equals(obj);
        }
        @Override
        public int hashCode() {
            return _id.hashCode();
        }

        @Override
        public String toString() {
            // author is declared after this method but is still printed, placed right after _id.
            return "RecommendBooks{" +
                    "_id='" + _id + '\'' +
                    ", author='" + author + '\'' +
                    ", cover='" + cover + '\'' +
                    ", shortIntro='" + shortIntro + '\'' +
                    ", title='" + title + '\'' +
                    ", hasCp=" + hasCp +
                    ", isTop=" + isTop +
                    ", isSeleted=" + isSeleted +
                    ", showCheckBox=" + showCheckBox +
                    ", isFromSD=" + isFromSD +
                    ", path='" + path + '\'' +
                    ", latelyFollower=" + latelyFollower +
                    ", retentionRatio=" + retentionRatio +
                    ", updated='" + updated + '\'' +
                    ", chaptersCount=" + chaptersCount +
                    ", lastChapter='" + lastChapter + '\'' +
                    ", recentReadingTime='" + recentReadingTime + '\'' +
                    '}';
        }

        public String author;
    }

}

/*
 * Models one shared post in detail: rspCode, rspMsg and a ShareDetial record holding the like
 * count, the liker names as one string, a Comment list and a ShareContent. ShareContent carries
 * title, image, date, text, id, author, a list of image URLs and a voice link. Each Comment has
 * text, a mark id, the addressee and the author. toString nests data first, then the code and
 * message.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:<广场图片详情></br>
 */

public class ShareDetialBean implements Serializable {
    public String rspCode;
    public String rspMsg;
    public ShareDetial data;

    @Override
    public String toString() {
        return "ShareDetialBean{" +
                "data=" + data +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                '}';
    }

    /**
     * Serializable, like the outer bean and its ShareContent and Comment classes.
     */
    public class ShareDetial implements Serializable {
        public int supportCount;
        /**
         * supportUserName is a single string, not a list, kept beside the integer supportCount.
         */
        public String supportUserName;
        public List<Comment> commentList;
        public ShareContent shareContent;

        @Override
        public String toString() {
            return "ShareDetial{" +
                    "supportCount=" + supportCount +
                    ", supportUserName='" + supportUserName + '\'' +
                    ", commentList=" + commentList +
                    ", shareContent=" + shareContent +
                    '}';
        }
    }

    /**
     * Has the same fields as ShareListBean.ShareContent minus voiceTimeLength, but is a distinct
     * type, so a value of one cannot be assigned to the other.
     */
    public class ShareContent implements Serializable {
        public String contentTitle;
        public String imageUrl;
        public String publishDate;
        /**
         * This string is the post text, while the ShareDetial field of the same name holds this
         * whole object.
         */
        public String shareContent;
        public int shareContentId;
        public String username;
        public List<String> shareImagesUrl;
        public String voiceUrl;

        @Override
        public String toString() {
            return "ShareContent{" +
                    "contentTitle='" + contentTitle + '\'' +
                    ", imageUrl='" + imageUrl + '\'' +
                    ", publishDate='" + publishDate + '\'' +
                    ", shareContent='" + shareContent + '\'' +
                    ", shareContentId=" + shareContentId +
                    ", username='" + username + '\'' +
                    ", shareImagesUrl=" + shareImagesUrl +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    '}';
        }
    }

    /**
     * Matches ShareListBean.Comment field for field, yet is a separate type, so a list of one is
     * not a list of the other.
     */
    public class Comment implements Serializable {
        public String commentContent;
        public int commentMarkId;
        public String toUserName;
        public String username;

        @Override
        public String toString() {
            return "Comment{" +
                    "commentContent='" + commentContent + '\'' +
                    ", commentMarkId=" + commentMarkId +
                    ", toUserName='" + toUserName + '\'' +
                    ", username='" + username + '\'' +
                    '}';
        }
    }
}

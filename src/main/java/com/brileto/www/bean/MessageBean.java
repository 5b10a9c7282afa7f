/*
 * Models a paged message list reply: paging counts, a response code and message, a total, and a
 * list of Message entries. Each entry holds content, a date, an id, a recipient, a title, a url
 * and an int readStatus.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

public class MessageBean implements Serializable {
    /**
     * Pages and pages are distinct fields that differ only in case; toString prints both.
     */
    public int Pages;
    public int currentPage;
    public int pageSize;
    public int pages;
    public String rspCode;
    public String rspMsg;
    public int total;
    public List<Message> data;

    /**
     * Inner, non-static class, so a new Message needs a MessageBean instance.
     */
    public class Message implements Serializable {
        public String messageContent;
        public String messageDate;
        public String messageId;
        public String messageRecipient;
        public String messageTitle;
        public String messageUrl;
        public int readStatus;

        @Override
        public String toString() {
            return "Message{" +
                    "messageContent='" + messageContent + '\'' +
                    ", messageDate='" + messageDate + '\'' +
                    ", messageId='" + messageId + '\'' +
                    ", messageRecipient='" + messageRecipient + '\'' +
                    ", messageTitle='" + messageTitle + '\'' +
                    ", messageUrl='" + messageUrl + '\'' +
                    ", readStatus=" + readStatus +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "MessageBean{" +
                "Pages=" + Pages +
                ", currentPage=" + currentPage +
                ", pageSize=" + pageSize +
                ", pages=" + pages +
                ", data=" + data +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", total=" + total +
                '}';
    }
}

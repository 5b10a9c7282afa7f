/*
 * Holds a code, a message and a list of BookHis entries, each with a book id and name. toString
 * labels rspCode as code and rspMsg as msg, so the printed keys differ from the field names.
 */
package com.brileto.www.bean;

import java.util.List;

public class BookHisBean {

    @Override
    public String toString() {
        return "BookHisBean{" +
                "code='" + rspCode + '\'' +
                ", msg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public String rspCode;
    public String rspMsg;
    public List<BookHis> data;

    /**
     * bookName is reachable both as a public field and through the getter and setter, which all
     * act on the same field. bookId has no accessors.
     */
    public class BookHis{

        @Override
        public String toString() {
            return "BookHis{" +
                    "bookId=" + bookId +
                    ", bookName='" + bookName + '\'' +
                    '}';
        }

        public int bookId;
        public String bookName;

        public void setBookName(String bookName) {
            this.bookName = bookName;

        }
        public String getBookName() {
            return bookName;

        }
    }
}

/*
 * Holds a code, a message and a list of BookType entries, each with an int id and a name. BookType
 * is a non-static inner class, so serializing one also writes its enclosing BookTypeBean. With id
 * 3 and name X, an entry prints BookType{bookTypeId=3, bookTypeName='X'}.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

public class BookTypeBean implements Serializable{

    @Override
    public String toString() {
        return "BookTypeBean{" +
                "data=" + data +
                ", rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                '}';
    }

    public String rspCode;
    public String rspMsg;
    public List<BookType> data;

    public class BookType implements Serializable{

        @Override
        public String toString() {
            return "BookType{" +
                    "bookTypeId=" + bookTypeId +
                    ", bookTypeName='" + bookTypeName + '\'' +
                    '}';
        }

        public int bookTypeId;
        public String bookTypeName;
    }
}

/*
 * Holds descriptive and status values for one book as public fields. Text and times are strings,
 * while counts, ids and codes are ints. Implementing Serializable lets the whole object be passed
 * in serialized form. toString prints every field.
 */
package com.brileto.www.bean;

import java.io.Serializable;

public class BookDetialBean implements Serializable{

    public String author;
    public String bookName;
    public String coverUrl;
    public String description;
    public String endTime;
    public String grade;
    public String isbn;
    /**
     * newWordCount is a String, but toString prints it without quotes, the way it prints ints.
     */
    public String newWordCount;
    public int pageCount;
    public String publisher;
    public int readId;
    public String startTime;
    /**
     * status, type and createdType are raw ints whose meanings are not defined here, and an unset
     * value reads 0.
     */
    public int status;
    public int type;
    public int createdType;

    @Override
    public String toString() {
        return "BookDetialBean{" +
                "author='" + author + '\'' +
                ", bookName='" + bookName + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", description='" + description + '\'' +
                ", endTime='" + endTime + '\'' +
                ", grade='" + grade + '\'' +
                ", isbn='" + isbn + '\'' +
                ", newWordCount=" + newWordCount +
                ", pageCount=" + pageCount +
                ", publisher='" + publisher + '\'' +
                ", readId=" + readId +
                ", startTime='" + startTime + '\'' +
                ", status=" + status +
                ", type=" + type +
                ", createdType=" + createdType +
                '}';
    }
}

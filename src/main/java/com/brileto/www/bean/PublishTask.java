/*
 * Holds a publish result: rspCode, rspMsg and one Data record describing a book. The record gives
 * author, cover, description, grade, id, ISBN, name, word and page counts, publisher, a start and
 * end date and a releaseType. Fields are public and assigned from outside, and the outer toString
 * embeds Data's own text.
 */
package com.brileto.www.bean;

public class PublishTask {
    public String rspCode;
    public String rspMsg;
    public Data data;

    @Override
    public String toString() {
        return "PublishTask{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Inner and non-static, so a Data can only be created through a PublishTask instance, e.g.
     * task.new Data(). Neither Data nor PublishTask implements Serializable.
     */
    public class Data {
        public String author;
        public String coverUrl;
        public String description;
        public String gradeDsid;
        public int id;
        public String introduction;
        public String isbn;
        public String name;
        public String newWordNumber;
        /**
         * newWordNumber and pageCount are kept as strings, while id and releaseType are ints.
         */
        public String pageCount;
        public String publisher;
        public String startDate;
        public String endDate;
        /**
         * An int, yet toString prints it inside single quotes, e.g. releaseType='1'.
         */
        public int releaseType;

        @Override
        public String toString() {
            return "Data{" +
                    "author='" + author + '\'' +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", description='" + description + '\'' +
                    ", gradeDsid='" + gradeDsid + '\'' +
                    ", id=" + id +
                    ", introduction='" + introduction + '\'' +
                    ", isbn='" + isbn + '\'' +
                    ", name='" + name + '\'' +
                    ", newWordNumber='" + newWordNumber + '\'' +
                    ", pageCount='" + pageCount + '\'' +
                    ", publisher='" + publisher + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", endDate='" + endDate + '\'' +
                    ", releaseType='" + releaseType + '\'' +
                    '}';
        }
    }
}

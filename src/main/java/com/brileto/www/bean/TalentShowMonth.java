/*
 * Holds a response made of a code, a message and a Data object. Data groups four entries: aidou,
 * login, readingRegister and supportOther. Each entry is an inner class with the same six public
 * string fields. Each toString concatenates the next level's toString, so printing the top object
 * prints all four entries. All nested types are inner classes, so each instance needs an enclosing
 * TalentShowMonth.
 */
package com.brileto.www.bean;

public class TalentShowMonth {


    /**
     * Public, unlike the private code and message; null fields inside print as null rather than
     * throwing.
     */
    public TalentShowMonth.Data data;
    /**
     * rspCode and rspMsg are private with no accessors here, so outside code sees them only
     * through toString.
     */
    private String rspCode;
    private String rspMsg;


    @Override
    public String toString() {
        return "TalentShowWeek{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Same six string fields and toString layout as ReadingRegister, Login and Aidou; only the
     * printed type name differs, and editing one of these classes leaves the others unchanged.
     */
    public class SupportOther {

        public String name;
        public String rank;
        public String content;
        public String mark;
        public String btnName;
        public String promptContent;

        @Override
        public String toString() {
            return "SupportOther{" +
                    "name='" + name + '\'' +
                    ", rank='" + rank + '\'' +
                    ", content='" + content + '\'' +
                    ", mark='" + mark + '\'' +
                    ", btnName='" + btnName + '\'' +
                    ", promptContent='" + promptContent + '\'' +
                    '}';
        }
    }


    /**
     * Separate type from TalentShowWeek.ReadingRegister despite the identical shape, so values of
     * the two cannot be assigned to each other.
     */
    public class ReadingRegister {

        public String name;
        public String rank;
        public String content;
        public String mark;
        public String btnName;
        public String promptContent;

        @Override
        public String toString() {
            return "ReadingRegister{" +
                    "name='" + name + '\'' +
                    ", rank='" + rank + '\'' +
                    ", content='" + content + '\'' +
                    ", mark='" + mark + '\'' +
                    ", btnName='" + btnName + '\'' +
                    ", promptContent='" + promptContent + '\'' +
                    '}';
        }
    }


    /**
     * Fields start null until assigned; toString prints each as name='null' in that case.
     */
    public class Login {

        public String name;
        public String rank;
        public String content;
        public String mark;
        public String btnName;
        public String promptContent;

        @Override
        public String toString() {
            return "Login{" +
                    "name='" + name + '\'' +
                    ", rank='" + rank + '\'' +
                    ", content='" + content + '\'' +
                    ", mark='" + mark + '\'' +
                    ", btnName='" + btnName + '\'' +
                    ", promptContent='" + promptContent + '\'' +
                    '}';
        }
    }


    /**
     * Non-static: creating one needs an enclosing TalentShowMonth instance, as in month.new
     * Aidou().
     */
    public class Aidou {

        public String name;
        public String rank;
        public String content;
        public String mark;
        public String btnName;
        public String promptContent;

        @Override
        public String toString() {
            return "Aidou{" +
                    "name='" + name + '\'' +
                    ", rank='" + rank + '\'' +
                    ", content='" + content + '\'' +
                    ", mark='" + mark + '\'' +
                    ", btnName='" + btnName + '\'' +
                    ", promptContent='" + promptContent + '\'' +
                    '}';
        }
    }


    /**
     * Groups one instance of each of the four entry types; any of them can be null, and toString
     * then prints that slot as null.
     */
    public class Data {

        public Aidou aidou;
        public Login login;
        public ReadingRegister readingRegister;
        public SupportOther supportOther;

        @Override
        public String toString() {
            return "Data{" +
                    "aidou=" + aidou +
                    ", login=" + login +
                    ", readingRegister=" + readingRegister +
                    ", supportOther=" + supportOther +
                    '}';
        }
    }
}

/*
 * Holds a response made of a code, a message and a Data object with four entries: aidou, login,
 * readingRegister and supportOther. Each entry type has the same six public string fields.
 * toString on each level concatenates the next level's toString. The shape matches
 * TalentShowMonth, but the types are declared separately, so TalentShowWeek.Data cannot stand in
 * for TalentShowMonth.Data.
 */
package com.brileto.www.bean;

public class TalentShowWeek {

    /**
     * Public, while rspCode and rspMsg are private with no accessors here, so outside code reads
     * those two only through toString.
     */
    public Data data;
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
     * Same six string fields and toString layout as the other three entry types in this class; a
     * change to one shape does not carry over to the others.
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
     * Non-static: creating one needs an enclosing TalentShowWeek instance, as in week.new
     * ReadingRegister().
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
     * Every field starts null and prints as name='null' until assigned.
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
     * Kept separate from TalentShowMonth.Aidou, so code that handles both must treat them as
     * different types.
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
     * Each of the four slots may be null, and toString then prints that slot as null instead of
     * throwing.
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

/*
 * Holds a code and message plus a nested Data with one order number. toString prints data through
 * Data.toString, for example data=Data{orderNo='A1'}, or data=null when it is unset.
 */
package com.brileto.www.bean;

public class AddOrder {

    @Override
    public String toString() {
        return "AddOrder{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    private String rspCode;
    private String rspMsg;

    /**
     * Data is a non-static inner class, so creating one directly needs an enclosing AddOrder.
     */
    public class Data{

        @Override
        public String toString() {
            return "Data{" +
                    "orderNo='" + orderNo + '\'' +
                    '}';
        }

        public String orderNo;
    }

    public Data data;
}

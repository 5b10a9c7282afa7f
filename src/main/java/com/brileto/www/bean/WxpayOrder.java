/*
 * Holds a response code, a message and a Data object with six string fields.
 */
package com.brileto.www.bean;

public class WxpayOrder {

    public String rspCode;
    public String rspMsg;
    /**
     * Inner class Data needs an enclosing WxpayOrder instance to be created.
     */
    public Data data;

    @Override
    public String toString() {
        return "WxpayOrder{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public class Data{
        public String appid;
        public String noncestr;
        public String partnerid;
        public String prepayid;
        public String sign;
        /**
         * Kept as text like the other five fields, so it is passed on without numeric conversion.
         */
        public String timestamp;

        @Override
        public String toString() {
            return "Data{" +
                    "appid='" + appid + '\'' +
                    ", noncestr='" + noncestr + '\'' +
                    ", partnerid='" + partnerid + '\'' +
                    ", prepayid='" + prepayid + '\'' +
                    ", sign='" + sign + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    '}';
        }
    }


}

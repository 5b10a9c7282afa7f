package com.brileto.www.bean;

import java.io.Serializable;

/**
 * 微信下单结果: the data part of the order reply.
 */
public class EagleCourseBuyWxpayOrder implements Serializable {

    public static class Data implements Serializable {
        private String orderNo;
        public ReturnData returnData;

        public String getOrderNo() {
            return orderNo;
        }
    }

    /**
     * The values a WeChat PayReq needs.
     */
    public static class ReturnData implements Serializable {
        public String partnerid;
        public String prepayid;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}

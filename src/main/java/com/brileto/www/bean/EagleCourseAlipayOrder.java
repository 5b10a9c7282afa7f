package com.brileto.www.bean;

import java.io.Serializable;

/**
 * 支付宝下单结果: the data part of the order reply.
 */
public class EagleCourseAlipayOrder implements Serializable {

    public static class Data implements Serializable {
        private String orderNo;
        /**
         * The Alipay order string handed to the Alipay SDK.
         */
        private String returnData;

        public String getOrderNo() {
            return orderNo;
        }

        public String getReturnData() {
            return returnData;
        }
    }
}

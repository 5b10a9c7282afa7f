package com.brileto.www.app;

/**
 * 全局常量
 */
public class AppConstant {
    /** 微信支付的来源：1 雄鹰课程，2 我的订单，3 购书结算，4 培训 */
    public static int PAY_WAY;
}

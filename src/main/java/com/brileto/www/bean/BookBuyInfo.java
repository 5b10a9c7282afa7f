package com.brileto.www.bean;

import java.io.Serializable;

/**
 * 课程购买信息 (eagle/{v}/buyInfo). Only logged by the screens.
 */
public class BookBuyInfo implements Serializable {
    public String rspCode;
    public String rspMsg;

    @Override
    public String toString() {
        return "BookBuyInfo{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "'}";
    }
}

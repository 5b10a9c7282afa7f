/*
 * Generic reply envelope. The data type is chosen per call, and success is decided only by the
 * code text.
 */
package com.brileto.www.basebean;

import java.io.Serializable;

/**
 * 服务器返回的统一数据格式 {"rspCode":"200","rspMsg":"...","data":...}
 */
public class BaseResponse<T> implements Serializable {
    public String rspCode;
    public String rspMsg;
    public T data;

    public boolean success() {
        // The constant comes first, so a null rspCode gives false. Only the exact text "200"
        // counts, and "0200" does not.
        return "200".equals(rspCode);
    }

    @Override
    public String toString() {
        return "BaseResponse{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + "}";
    }
}

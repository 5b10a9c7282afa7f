/*
 * Holds a response code and message with a JudgeBind block holding a bind status and a bind
 * message, both strings.
 */
package com.brileto.www.bean;

import java.io.Serializable;

/**
 * 是否绑定
 */

public class JudgeBindBean implements Serializable {
    public String rspMsg;
    public String rspCode;
    public JudgeBind data;

    @Override
    public String toString() {
        return "JudgeBindBean{" +
                "rspMsg='" + rspMsg + '\'' +
                ", rspCode='" + rspCode + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Inner, non-static class, so creating it with new needs a JudgeBindBean instance.
     */
    public class JudgeBind implements Serializable {
        public String bindStatus;
        public String bindMsg;

        @Override
        public String toString() {
            return "JudgeBind{" +
                    "bindStatus='" + bindStatus + '\'' +
                    ", bindMsg='" + bindMsg + '\'' +
                    '}';
        }
    }
}

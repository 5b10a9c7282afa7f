/*
 * Holds a response code and message with a list of GroupList entries, each a group name and an int
 * groupNum.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 班级列表
 */

public class GroupListBean implements Serializable {
    public String rspCode;
    public String rspMsg;
    public List<GroupList> data;

    @Override
    public String toString() {
        return "GroupListBean{" +
                "rspMsg='" + rspMsg + '\'' +
                ", rspCode='" + rspCode + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Inner, non-static class, so a new GroupList needs an enclosing GroupListBean.
     */
    public class GroupList implements Serializable {
        public String groupName;
        public int groupNum;

        @Override
        public String toString() {
            return "GroupList{" +
                    "groupName='" + groupName + '\'' +
                    ", groupNum=" + groupNum +
                    '}';
        }
    }
}

/*
 * Carries a read-aloud task response: rspMsg, rspCode and a list of ReadAloud entries. Each entry
 * has content, creation time, id, integer status, a recording length, week text and a voice link.
 * toString prints the code and message before the list, although data is declared between them.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:<朗读任务bean></br>
 */

public class ReadAloudBean implements Serializable{
    public String rspMsg;
    public List<ReadAloud> data;
    public String rspCode;

    @Override
    public String toString() {
        return "ReadAloudBean{" +
                "rspMsg='" + rspMsg + '\'' +
                ", rspCode='" + rspCode + '\'' +
                ", data=" + data +
                '}';
    }



    /**
     * Non-static inner class that, unlike the outer bean, does not implement Serializable.
     */
    public class ReadAloud {
        public String taskContent;
        public String taskCreateTime;
        public String taskId;
        /**
         * taskStatus is an int, while the id, times and lengths are all strings.
         */
        public int taskStatus;
        public String vedioTime;
        public String week;
        public String voiceUrl;

        @Override
        public String toString() {
            return "ReadAloud{" +
                    "taskContent='" + taskContent + '\'' +
                    ", taskCreateTime='" + taskCreateTime + '\'' +
                    ", taskId='" + taskId + '\'' +
                    ", taskStatus=" + taskStatus +
                    ", vedioTime='" + vedioTime + '\'' +
                    ", week='" + week + '\'' +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    '}';
        }
    }
}

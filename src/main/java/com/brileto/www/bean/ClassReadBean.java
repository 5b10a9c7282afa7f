/*
 * Holds a code, a message and a list of ClassRead entries. Each entry keeps aidou, taskScore,
 * username and voiceUrl as strings, so scores are held as text. Both classes are Serializable, and
 * serializing a ClassRead also writes its enclosing ClassReadBean.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

public class ClassReadBean implements Serializable{

    @Override
    public String toString() {
        return "ClassReadBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    public String rspCode;
    public String rspMsg;

    public List<ClassRead> data;

    public class ClassRead implements Serializable{

        @Override
        public String toString() {
            return "ClassRead{" +
                    "aidou='" + aidou + '\'' +
                    ", taskScore='" + taskScore + '\'' +
                    ", username='" + username + '\'' +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    '}';
        }

        public String aidou;
        public String taskScore;
        public String username;
        public String voiceUrl;
    }
}

/*
 * Carries a personal result response: rspCode and rspMsg strings and a list of PersonalResult
 * records. Each record holds avatar, time, weekday, voice link and length, an integer score and a
 * string list. Every field is public and set from outside; toString chains into each record's
 * text.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Description:<个人成绩bean></br>
 */
public class PersonalResultBean implements Serializable{
    public String rspCode;
    public String rspMsg;
    public List<PersonalResult> data;

    @Override
    public String toString() {
        return "PersonalResultBean{" +
                "rspCode='" + rspCode + '\'' +
                ", rspMsg='" + rspMsg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Inner, non-static class, so each instance holds a reference to a PersonalResultBean.
     */
    public class PersonalResult implements Serializable {
        public String avatar;
        public String createTime;
        public String weekDay;
        public String voiceUrl;
        public String voiceTime;
        /**
         * Stored as an int but printed by toString inside single quotes, e.g. score 85 shows as
         * score='85'.
         */
        public int score;
        public List<String> aiDouList;

        @Override
        public String toString() {
            return "PersonalResul{" +
                    "avatar='" + avatar + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", weekDay='" + weekDay + '\'' +
                    ", voiceUrl='" + voiceUrl + '\'' +
                    ", voiceTime='" + voiceTime + '\'' +
                    ", score='" + score + '\'' +
                    ", aiDouList=" + aiDouList +
                    '}';
        }
    }
}

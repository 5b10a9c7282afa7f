/*
 * Maps the award history reply: an envelope code and message and a list of records. Each record
 * holds the activity name, the award name and the creation date, all as public strings.
 */
package com.brileto.www.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 中奖记录 (acvitity/{v}/awardHistory).
 */
public class TicketRecord implements Serializable {
    public String rspCode;
    public String rspMsg;
    public List<TicketRecordData> data;

    @Override
    public String toString() {
        return "TicketRecord{rspCode='" + rspCode + "', rspMsg='" + rspMsg + "', data=" + data + '}';
    }

    public static class TicketRecordData implements Serializable {
        public String activityName;
        public String awardName;
        /**
         * Kept as the string that was sent; no date parsing happens here.
         */
        public String createDate;

        @Override
        public String toString() {
            return "TicketRecordData{activityName='" + activityName + "', awardName='" + awardName + "', createDate='" + createDate + "'}";
        }
    }
}

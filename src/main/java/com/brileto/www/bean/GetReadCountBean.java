/*
 * Holds a token, a class id, and a start and an end time, all as public strings set together.
 */
package com.brileto.www.bean;

public class GetReadCountBean {
    public String token;
    public String classId;
    public String startTime; //开始时间
    public String endTime;//结束时间

    public GetReadCountBean(String token, String classId, String startTime, String endTime) {
        this.token = token;
        this.classId = classId;
        this.startTime = startTime;
        this.endTime = endTime;
    }

}

/*
 * Like UploadVoice but with an int task id and an added int type, all private with no accessors.
 */
package com.brileto.www.bean;

public class UploadVoice1 {
    private String token;
    private int type;
    private String voiceUrl;
    private int taskId;
    private int voiceTime;

    /**
     * type, taskId and voiceTime are all ints, so swapping them compiles silently.
     */
    public UploadVoice1(String token, int type, String voiceUrl, int taskId, int voiceTime) {
        this.token = token;
        this.type = type;
        this.voiceUrl = voiceUrl;
        this.taskId = taskId;
        this.voiceTime = voiceTime;
    }

}

/*
 * Holds a token, a text task id, an integer voice time and a voice URL, all public and set by the
 * constructor.
 */
package com.brileto.www.bean;

public class UploadVoice {
    public String token;
    public String taskId;
    public int voiceTime;
    public String voiceUrl;

    public UploadVoice(String token, String taskId, int voiceTime, String voiceUrl) {
        this.token = token;
        this.taskId = taskId;
        this.voiceTime = voiceTime;
        this.voiceUrl = voiceUrl;
    }
}

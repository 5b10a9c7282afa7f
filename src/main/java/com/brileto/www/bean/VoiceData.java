package com.brileto.www.bean;

import java.io.Serializable;

/**
 * A finished recording: the audio as Base64 text and its length in seconds.
 */
public class VoiceData implements Serializable {
    private String voice;
    private int time;

    public String getVoice() {
        return voice;
    }

    public int getTime() {
        return time;
    }
}

package com.brileto.www.baidutts.control;

import com.baidu.tts.client.TtsMode;
import com.brileto.www.baidutts.listener.UiMessageListener;

import java.util.Map;

/**
 * Settings of a speech synthesizer: account, mode, SpeechSynthesizer parameters and the listener
 * that reports progress. appKey and secretKey belong to the Baidu cloud engine, which isn't
 * used here, so they aren't kept.
 */
public class InitConfig {
    private final String appId;
    private final TtsMode ttsMode;
    private final Map<String, String> params;
    private final UiMessageListener listener;

    public InitConfig(String appId, String appKey, String secretKey, TtsMode ttsMode, Map<String, String> params, UiMessageListener listener) {
        this.appId = appId;
        this.ttsMode = ttsMode;
        this.params = params;
        this.listener = listener;
    }

    public String getAppId() {
        return appId;
    }

    public TtsMode getTtsMode() {
        return ttsMode;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public UiMessageListener getListener() {
        return listener;
    }
}

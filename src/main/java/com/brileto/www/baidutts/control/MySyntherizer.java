package com.brileto.www.baidutts.control;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;

/**
 * Reads text aloud. The Baidu engine is not available here, so the device's own text-to-speech
 * engine speaks; progress goes to the config's listener. Methods return 0 on success.
 */
public class MySyntherizer {
    private final Handler mainHandler;
    private final TextToSpeech tts;
    private int utteranceCount;

    public MySyntherizer(Context context, InitConfig config, Handler mainHandler) {
        this.mainHandler = mainHandler;
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                sendToUiThread(status == TextToSpeech.SUCCESS ? "合成引擎初始化成功" : "【error】合成引擎初始化失败 " + status);
            }
        });
        tts.setOnUtteranceProgressListener(config.getListener());
    }

    public int speak(String text) {
        HashMap<String, String> params = new HashMap<>();
        params.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, String.valueOf(utteranceCount++));
        return tts.speak(text, TextToSpeech.QUEUE_FLUSH, params);
    }

    /**
     * The engine can't resume, so pausing ends the current speech.
     */
    public int pause() {
        return tts.stop();
    }

    public int stop() {
        return tts.stop();
    }

    public void release() {
        tts.shutdown();
    }

    protected void sendToUiThread(String message) {
        Message msg = Message.obtain();
        msg.obj = message;
        mainHandler.sendMessage(msg);
    }
}

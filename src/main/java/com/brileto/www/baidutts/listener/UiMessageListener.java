/*
 * Turns the speech engine's start, done and error callbacks into text messages that carry the
 * utterance id. Each message goes to the handler given at construction. These callbacks may arrive
 * off the main thread, so the handler is what brings the text to the screen's thread.
 */
package com.brileto.www.baidutts.listener;

import android.os.Handler;
import android.os.Message;
import android.speech.tts.UtteranceProgressListener;

/**
 * Reports speech progress as text messages (what 0) to a screen's handler.
 */
public class UiMessageListener extends UtteranceProgressListener {
    private final Handler mainHandler;

    public UiMessageListener(Handler mainHandler) {
        this.mainHandler = mainHandler;
    }

    @Override
    public void onStart(String utteranceId) {
        send("播放开始回调, 序列号:" + utteranceId);
    }

    @Override
    public void onDone(String utteranceId) {
        send("播放结束回调, 序列号:" + utteranceId);
    }

    @Override
    public void onError(String utteranceId) {
        send("错误发生, 序列号:" + utteranceId);
    }

    private void send(String message) {
        Message msg = Message.obtain();
        // what 0 lets a shared handler tell progress text apart from other messages, such as
        // AutoCheck's 100.
        msg.what = 0;
        msg.obj = message;
        mainHandler.sendMessage(msg);
    }
}

/*
 * Hands out one shared checker, created lazily. Each check call starts a new thread that writes a
 * text report on a synthesizer config: its mode, whether appId is set, and whether the two model
 * files named in its params can be read. When the report is done, the checker posts itself to the
 * handler so the receiver can call obtainDebugMessage. Every check call writes into the same
 * report buffer.
 */
package com.brileto.www.baidutts.util;

import android.content.Context;
import android.os.Handler;

import com.baidu.tts.client.SpeechSynthesizer;
import com.brileto.www.baidutts.control.InitConfig;

import java.io.File;

/**
 * Checks a synthesizer configuration and reports the findings to a handler (what 100, obj = this).
 */
public class AutoCheck {
    private static AutoCheck instance;
    private final StringBuilder report = new StringBuilder();

    private AutoCheck() {
    }

    /**
     * The context argument isn't read. Every caller gets the same instance.
     */
    public static synchronized AutoCheck getInstance(Context context) {
        if (instance == null) {
            instance = new AutoCheck();
        }
        return instance;
    }

    public void check(final InitConfig config, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Holding the lock while clearing and refilling the report keeps the lines of two
                // concurrent checks from mixing.
                synchronized (AutoCheck.this) {
                    report.setLength(0);
                    report.append("ttsMode: ").append(config.getTtsMode()).append('\n');
                    // An appId that is null or begins with "YOUR_" counts as unset.
                    if (config.getAppId() == null || config.getAppId().startsWith("YOUR_")) {
                        report.append("【warning】appId 未设置\n");
                    }
                    // getParams must not be null. A missing key yields a null path, which
                    // checkFile reports as a warning.
                    checkFile(config.getParams().get(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE), "文本模型文件");
                    checkFile(config.getParams().get(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE), "声学模型文件");
                }
                // Sent after the lock is released, with what 100 and this checker as obj.
                handler.obtainMessage(100, AutoCheck.this).sendToTarget();
            }
        }).start();
    }

    /**
     * Three outcomes: a null path gives a warning, a missing or unreadable file gives an error
     * with the path, and otherwise the name and path are listed.
     */
    private void checkFile(String path, String name) {
        if (path == null) {
            report.append("【warning】未设置").append(name).append('\n');
        } else if (!new File(path).canRead()) {
            report.append("【error】").append(name).append("不存在或不可读: ").append(path).append('\n');
        } else {
            report.append(name).append(": ").append(path).append('\n');
        }
    }

    /**
     * Returns the report as it stands now, so read it after the what-100 message arrives.
     */
    public String obtainDebugMessage() {
        return report.toString();
    }
}

// Stand-in for the Baidu TTS SDK (com.baidu.tts), not served on Maven Central: the synthesis mode
// the app configures (online with offline fallback).
package com.baidu.tts.client;

public enum TtsMode {
    MIX
}

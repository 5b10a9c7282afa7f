/*
 * Writes error and debug messages to the Android log under one fixed tag; String.valueOf makes a
 * null message log as the text null.
 */
package com.brileto.www.utils;

import android.util.Log;

/**
 * 日志工具
 */
public class LogUtils {
    private static final String TAG = "brileto";

    public static void loge(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void logd(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}

/*
 * Shows a short toast through the application context, so callers need no Activity. Like any
 * Toast, it must be called on a thread with a Looper, normally the main thread.
 */
package com.brileto.www.utils;

import android.widget.Toast;

import com.brileto.www.app.AppApplication;

/**
 * 短提示
 */
public class ToastUtil {
    public static void showShort(String msg) {
        Toast.makeText(AppApplication.getAppContext(), msg, Toast.LENGTH_SHORT).show();
    }
}

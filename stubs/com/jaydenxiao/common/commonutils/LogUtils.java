// Stand-in for the AndroidFire common library (com.jaydenxiao.common): logging helper.
package com.jaydenxiao.common.commonutils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void loge(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}

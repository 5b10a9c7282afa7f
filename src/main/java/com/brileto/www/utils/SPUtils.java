/*
 * Reads and writes strings, ints and booleans in one private preferences file named config. A
 * missing key gives the empty string, 0 or false. Writes use apply: they return at once and reach
 * disk in the background, while reads in the same process see the new value at once. The two
 * static fields live only in memory and are not kept in the file.
 */
package com.brileto.www.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 */
public class SPUtils {
    private static final String NAME = "config";
    /** 护眼模式开关与其蓝光强度 */
    public static boolean isEyeCare;
    public static int blue;

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getSharedStringData(Context context, String key) {
        return sp(context).getString(key, "");
    }

    /** 支付方式单独保存，未选择时为空 */
    public static String getSharedStringData_PayType(Context context, String key) {
        // The same lookup as getSharedStringData; the caller picks the key.
        return sp(context).getString(key, "");
    }

    public static void setSharedStringData(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static int getSharedIntData(Context context, String key) {
        return sp(context).getInt(key, 0);
    }

    public static void setSharedIntData(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key) {
        return sp(context).getBoolean(key, false);
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }
}

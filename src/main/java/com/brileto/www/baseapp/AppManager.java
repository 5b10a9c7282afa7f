/*
 * Singleton that forwards current-activity lookup and activity finishing to the common library's
 * AppManager. Both classes therefore act on one shared activity stack.
 */
package com.brileto.www.baseapp;

import android.app.Activity;

/**
 * Activity 栈管理：与 com.jaydenxiao.common 的栈是同一个（BaseActivity 在那里登记每个页面）
 */
public class AppManager {
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * Created on first call. It holds no state, so every call simply reaches the library stack.
     */
    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * Fetches the library instance on each call instead of keeping a reference to it.
     */
    private com.jaydenxiao.common.baseapp.AppManager stack() {
        return com.jaydenxiao.common.baseapp.AppManager.getAppManager();
    }

    public Activity currentActivity() {
        return stack().currentActivity();
    }

    public void finishActivity(Class<?> cls) {
        stack().finishActivity(cls);
    }

    public void finishAllActivity() {
        stack().finishAllActivity();
    }
}

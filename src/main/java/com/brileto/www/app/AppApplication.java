/*
 * Application subclass that stores itself as a static instance when created. Through static
 * methods it gives the rest of the app a context, the version name, the saved login token and
 * three shared upload managers. Any accessor that reads sInstance must not run before onCreate,
 * because the field is null until then.
 */
package com.brileto.www.app;

import android.content.Context;

import com.brileto.www.bean.LatestScoreBean;
import com.brileto.www.utils.OssHeaderManager;
import com.brileto.www.utils.OssManager;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.OssManagerUtils;
import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * 应用入口
 */
public class AppApplication extends BaseApplication {
    private static AppApplication sInstance;
    /**
     * The three upload managers are created when the class loads, once per process, and each
     * getter hands out that same object.
     */
    private static OssManager sOssManager = new OssManager();
    private static OssHeaderManager sOssHeaderManager = new OssHeaderManager();
    private static OssManagerUtils sOssManagerUtils = new OssManagerUtils();
    /** 本机是否已有登录过的用户 */
    public boolean hasUser;
    /** 最近一次的课外阅读成绩 */
    public LatestScoreBean.Data mData;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set right after super.onCreate, so getAppContext and the other static accessors work
        // from here on.
        sInstance = this;
    }

    public static Context getAppContext() {
        return sInstance;
    }

    /** 接口版本号，即各接口路径中的 {version} */
    public static int getCode() {
        // Fixed at 1. It isn't taken from the package version.
        return 1;
    }

    /** 版本名（设置页显示） */
    public static String getName() {
        // Any failure, such as missing package info, returns the empty string instead of throwing.
        try {
            return sInstance.getPackageManager().getPackageInfo(sInstance.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getToken() {
        // Read from shared preferences under the key "TOKEN". What comes back when nothing is
        // saved is up to SPUtils.
        return SPUtils.getSharedStringData(sInstance, "TOKEN");
    }

    /** 文件上传（读书分享、朗读） */
    public static OssManager getOssManager_new() {
        return sOssManager;
    }

    /** 头像上传 */
    public static OssHeaderManager getOssHeaderManager() {
        return sOssHeaderManager;
    }

    /** 语文作业录音上传，带进度 */
    public static OssManagerUtils getOssManagerUtils() {
        return sOssManagerUtils;
    }
}

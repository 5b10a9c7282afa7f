package com.brileto.www.app;

import android.content.Context;

import com.brileto.www.bean.LatestScoreBean;
import com.brileto.www.utils.SPUtils;
import com.jaydenxiao.common.baseapp.BaseApplication;

/**
 * 应用入口
 */
public class AppApplication extends BaseApplication {
    private static AppApplication sInstance;
    /** 本机是否已有登录过的用户 */
    public boolean hasUser;
    /** 最近一次的课外阅读成绩 */
    public LatestScoreBean.Data mData;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }

    public static Context getAppContext() {
        return sInstance;
    }

    /** 接口版本号，即各接口路径中的 {version} */
    public static int getCode() {
        return 1;
    }

    /** 版本名（设置页显示） */
    public static String getName() {
        try {
            return sInstance.getPackageManager().getPackageInfo(sInstance.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getToken() {
        return SPUtils.getSharedStringData(sInstance, "TOKEN");
    }
}

// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), not served on Maven Central: the handle to
// WeChat. No WeChat SDK channel exists here, so the API is never supported, registration and
// requests are not sent, and nothing is ever paid.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tencent.mm.sdk.modelpay.PayReq;

public class IWXAPI {
    private final Context mContext;

    IWXAPI(Context context) {
        mContext = context;
    }

    /** Whether the WeChat app (com.tencent.mm) is installed on the device. */
    public boolean isWXAppInstalled() {
        try {
            mContext.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isWXAppSupportAPI() {
        return false;
    }

    public boolean registerApp(String appId) {
        return false;
    }

    /** Not sent: there is no WeChat to pay with, so the order stays unpaid. */
    public boolean sendReq(PayReq req) {
        Log.i("IWXAPI", "WeChat pay not available, order unpaid: prepayId=" + req.prepayId);
        return false;
    }
}

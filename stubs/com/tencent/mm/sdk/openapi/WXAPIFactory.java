// Stand-in for the old WeChat SDK (com.tencent.mm.sdk), not served on Maven Central: creates the
// IWXAPI handle. WeChat pay is a billing service: the stand-in never pays.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public class WXAPIFactory {

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI(context);
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI(context);
    }
}

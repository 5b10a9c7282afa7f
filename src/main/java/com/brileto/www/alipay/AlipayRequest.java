package com.brileto.www.alipay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

/**
 * Hands an order string from the server to the Alipay SDK.
 */
public class AlipayRequest {

    /**
     * Pays off the main thread (the SDK blocks) and returns its result on the main thread.
     */
    public static void StartAlipay(final Activity activity, final String orderInfo, final PayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = new PayTask(activity).pay(orderInfo, true);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        callback.payResult(result);
                    }
                });
            }
        }).start();
    }
}

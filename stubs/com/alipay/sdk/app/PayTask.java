// Stand-in for the Alipay SDK (com.alipay.sdk), not served on Maven Central: Alipay is a billing
// service that can't be reached here, so every payment ends unpaid (resultStatus 4000, never 9000),
// in the SDK's "resultStatus={..};memo={..};result={..}" form.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={4000};memo={支付宝不可用，订单未支付};result={}";
    }
}

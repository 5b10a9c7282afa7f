// Stand-in for the AndroidFire common library (com.jaydenxiao.common): display metrics helper.
package com.jaydenxiao.common.commonutils;

import android.content.Context;

public class DisplayUtil {
    public static int dip2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}

/*
 * A title-less dialog whose window background is transparent, so only the inflated layout shows.
 * Outside taps do not close it, but the back key still can. closeDialog does nothing for null or
 * for a dialog that is not showing.
 */
package com.brileto.www.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * 播放音频前的“加载中”弹框，播放开始时用 closeDialog 关闭。
 */
public class PlayLoadingDialog extends Dialog {

    public PlayLoadingDialog(Context context, int layoutResID) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCanceledOnTouchOutside(false);
    }

    public static void closeDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

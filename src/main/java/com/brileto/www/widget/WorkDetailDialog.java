/*
 * Builds, fills and shows a new title-less dialog on each call, keeping no reference to it. The
 * transparent window background leaves the layout's own shape visible. cancelable decides whether
 * back and outside taps close the dialog, while the close view always does.
 */
package com.brileto.www.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.brileto.www.R;

/**
 * 作业内容全文弹框：列表里超过四行的作业内容点开后在这里看全文，“关闭”关掉。
 */
public class WorkDetailDialog {

    public static void showDialogForLoading(Activity context, boolean cancelable, String content) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_work_detail);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.tv_content)).setText(content);
        dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}

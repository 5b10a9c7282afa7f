/*
 * Inflates popup_select_pic as a full-width, focusable popup. The caller's listener receives
 * clicks on both choice rows and must tell them apart by view id. Those clicks do not close the
 * popup here; only the cancel row does. The background, with outside touch enabled, lets a tap
 * elsewhere or the back key dismiss it.
 */
package com.brileto.www.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brileto.www.R;

/**
 * 底部选图弹窗：“拍照”(tv_camera)、“从相册选择”(tv_local) 交给 itemsOnClick，“取消”关闭弹窗。
 */
public class SelectPicPopupWindow extends PopupWindow {

    public SelectPicPopupWindow(Context context, View.OnClickListener itemsOnClick) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_select_pic, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        view.findViewById(R.id.tv_camera).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tv_local).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.widget_window_bg)));
        setOutsideTouchable(true);
    }
}

/*
 * A full-width, content-high popup over popup_read_remind, whose list is exposed as rcy for the
 * caller to fill. Because it is not focusable and uses INPUT_METHOD_NEEDED, the keyboard and title
 * field keep working while it shows. Outside touches reach it and close it.
 */
package com.brileto.www.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.brileto.www.R;

/**
 * 输入标题时的联想列表（已读书名），显示在标题栏下方；不抢焦点，标题可以继续输入。
 */
public class ReadRemindWindow extends PopupWindow {
    public final RecyclerView rcy;

    public ReadRemindWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_read_remind, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        rcy = (RecyclerView) getContentView().findViewById(R.id.rcy);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.widget_window_bg)));
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setOutsideTouchable(true);
    }
}

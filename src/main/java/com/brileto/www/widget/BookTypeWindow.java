/*
 * A full-width drop-down popup that exposes its list and a container view as public fields, so the
 * hosting page fills them and handles their clicks.
 */
package com.brileto.www.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

/**
 * 书目分类 / 年级下拉框：页面往 irc_book_type 里填分类或年级，选中后由页面关闭。
 */
public class BookTypeWindow extends PopupWindow {
    public final IRecyclerView irc_book_type;
    public final View ll_choose;

    public BookTypeWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_book_type, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        irc_book_type = (IRecyclerView) getContentView().findViewById(R.id.irc_book_type);
        ll_choose = getContentView().findViewById(R.id.ll_choose);
        // A background drawable is set so that the outside-touch setting below dismisses the popup
        // on taps outside it.
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.widget_window_bg)));
        setOutsideTouchable(true);
    }
}

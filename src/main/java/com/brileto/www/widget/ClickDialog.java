/*
 * Base for dialogs built from a layout id. The constructor sets up a titleless, transparent window
 * and sends clicks on the given ids to onClick, which passes them on to the listener as the
 * concrete dialog type D.
 */
package com.brileto.www.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

/**
 * 弹框公共部分：无标题、透明背景，显示给定布局，并把给定 id 的控件点击交给监听器。
 * 布局里没有的 id 跳过（同一组 id 会用在只含其中一部分的布局上）。
 */
public abstract class ClickDialog<D extends ClickDialog<D>> extends Dialog implements View.OnClickListener {
    private OnItemClickListener<D> listener;

    protected ClickDialog(Context context, int layoutResID, int[] clickIds) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setContentView must run before this loop, because findViewById searches the content view
        // set above.
        for (int id : clickIds) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    public void setListener(OnItemClickListener<D> listener) {
        this.listener = listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        if (listener != null) {
            // The unchecked cast holds when each subclass names itself as D, as AdDialog and
            // CenterDialog do.
            listener.OnItemClick((D) this, view);
        }
    }

    public interface OnItemClickListener<D> {
        void OnItemClick(D dialog, View view);
    }
}

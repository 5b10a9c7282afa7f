/*
 * A ClickDialog whose clicks go to its own OnCenterItemClickListener.
 */
package com.brileto.www.widget;

import android.content.Context;
import android.view.View;

/**
 * 居中弹框（老师点评、重录确认、未购买提示等），clickIds 中控件的点击交给 OnCenterItemClickListener。
 */
public class CenterDialog extends ClickDialog<CenterDialog> {
    private OnCenterItemClickListener listener;

    public CenterDialog(Context context, int layoutResID, int[] clickIds) {
        super(context, layoutResID, clickIds);
    }

    public void setOnCenterItemClickListener(OnCenterItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * This override replaces ClickDialog's routing, so a listener given through setListener is
     * never called; with no listener set, clicks do nothing.
     */
    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnCenterItemClick(this, view);
        }
    }

    public interface OnCenterItemClickListener {
        void OnCenterItemClick(CenterDialog dialog, View view);
    }
}

package com.brileto.www.widget;

import android.content.Context;
import android.view.View;

/**
 * 首页广告弹框，ids 中控件的点击交给 OnItemClickListener。
 */
public class AdDialog extends ClickDialog {
    private OnItemClickListener listener;

    public AdDialog(Context context, int layoutResID, int[] ids) {
        super(context, layoutResID, ids);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnItemClick(this, view);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(AdDialog dialog, View view);
    }
}

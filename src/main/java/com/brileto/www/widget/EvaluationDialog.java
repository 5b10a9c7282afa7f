package com.brileto.www.widget;

import android.content.Context;
import android.view.View;

/**
 * 测评提示弹框：确认后开始基础测评，ids 中控件的点击交给 OnItemClickListener。
 */
public class EvaluationDialog extends ClickDialog {
    private OnItemClickListener listener;

    public EvaluationDialog(Context context, int layoutResID, int[] ids) {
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
        void OnItemClick(EvaluationDialog dialog, View view);
    }
}

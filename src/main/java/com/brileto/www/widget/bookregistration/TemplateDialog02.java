package com.brileto.www.widget.bookregistration;

import android.content.Context;
import android.view.View;

import com.brileto.www.widget.ClickDialog;

/**
 * 阅读登记的范文模板 02，clickId 控件（关闭）的点击交给 OnItemClickListener。
 */
public class TemplateDialog02 extends ClickDialog {
    private OnItemClickListener listener;

    public TemplateDialog02(Context context, int layoutResID, int clickId) {
        super(context, layoutResID, new int[]{clickId});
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
        void OnItemClick(TemplateDialog02 dialog, View view);
    }
}

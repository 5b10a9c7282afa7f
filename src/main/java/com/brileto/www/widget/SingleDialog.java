/*
 * Gives ClickDialog a one-element id array and overrides onClick. A click on that view therefore
 * goes to the OnSingleItemClickListener along with this dialog, and with no listener set the click
 * does nothing here.
 */
package com.brileto.www.widget;

import android.content.Context;
import android.view.View;

/**
 * 只有一个按钮的提示框（如未安装微信），按钮点击交给 OnSingleItemClickListener。
 */
public class SingleDialog extends ClickDialog<SingleDialog> {
    private OnSingleItemClickListener listener;

    public SingleDialog(Context context, int layoutResID, int clickId) {
        super(context, layoutResID, new int[]{clickId});
    }

    public void setListener(OnSingleItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.OnSingleItemClick(this, view);
        }
    }

    public interface OnSingleItemClickListener {
        void OnSingleItemClick(SingleDialog dialog, View view);
    }
}

/*
 * onKeyPreIme sees the back key before the soft keyboard consumes it, so the listener hears the
 * press that closes the keyboard. Only the key's release triggers the call, once per press, and
 * the key still goes on to the default handling afterwards.
 */
package com.brileto.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * 评论输入框：软键盘打开时按返回键，通知 SoftPanelBackListener（页面借此收起输入面板）。
 */
public class MessageEditText extends EditText {
    private SoftPanelBackListener listener;

    public MessageEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(SoftPanelBackListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && listener != null) {
            listener.onClickBack();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public interface SoftPanelBackListener {
        void onClickBack();
    }
}

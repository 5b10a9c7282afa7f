/*
 * Intercepts the text context-menu actions. Paste, paste as plain text, copy and cut report
 * "handled" without doing anything, while every other action, such as select all, goes on to
 * EditText.
 */
package com.brileto.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 不能复制、剪切、粘贴的输入框：读后感要自己写，不能从别处粘来。
 */
public class NotCopyEditText extends EditText {

    public NotCopyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        if (id == android.R.id.paste || id == android.R.id.pasteAsPlainText
                || id == android.R.id.copy || id == android.R.id.cut) {
            return true;
        }
        return super.onTextContextMenuItem(id);
    }
}

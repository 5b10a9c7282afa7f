/*
 * Wraps the single click id in an array for ClickDialog, and narrows the listener interface so
 * callbacks receive a TemplateDialog02.
 */
package com.brileto.www.widget.bookregistration;

import android.content.Context;

import com.brileto.www.widget.ClickDialog;

/**
 * 阅读登记的范文模板 02，clickId 控件（关闭）的点击交给 OnItemClickListener。
 */
public class TemplateDialog02 extends ClickDialog<TemplateDialog02> {
    public TemplateDialog02(Context context, int layoutResID, int clickId) {
        super(context, layoutResID, new int[]{clickId});
    }

    public interface OnItemClickListener extends ClickDialog.OnItemClickListener<TemplateDialog02> {
    }
}

/*
 * A dialog built from a layout whose clicks on the listed ids reach a listener typed with
 * AdDialog, all done by ClickDialog.
 */
package com.brileto.www.widget;

import android.content.Context;

/**
 * 首页广告弹框，ids 中控件的点击交给 OnItemClickListener。
 */
public class AdDialog extends ClickDialog<AdDialog> {
    public AdDialog(Context context, int layoutResID, int[] ids) {
        super(context, layoutResID, ids);
    }

    public interface OnItemClickListener extends ClickDialog.OnItemClickListener<AdDialog> {
    }
}

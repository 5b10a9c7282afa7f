/*
 * Binds the generic ClickDialog to its own type, so listeners receive an EvaluationDialog. The
 * layout and the clickable ids pass unchanged to the parent constructor.
 */
package com.brileto.www.widget;

import android.content.Context;

/**
 * 测评提示弹框：确认后开始基础测评，ids 中控件的点击交给 OnItemClickListener。
 */
public class EvaluationDialog extends ClickDialog<EvaluationDialog> {
    public EvaluationDialog(Context context, int layoutResID, int[] ids) {
        super(context, layoutResID, ids);
    }

    public interface OnItemClickListener extends ClickDialog.OnItemClickListener<EvaluationDialog> {
    }
}

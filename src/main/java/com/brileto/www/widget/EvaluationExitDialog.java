/*
 * Same shape as EvaluationDialog: the constructor hands the layout and ids to ClickDialog, and the
 * nested listener interface narrows the dialog type to EvaluationExitDialog.
 */
package com.brileto.www.widget;

import android.content.Context;

/**
 * 测评中退出确认弹框，ids 中控件的点击交给 OnItemClickListener。
 */
public class EvaluationExitDialog extends ClickDialog<EvaluationExitDialog> {
    public EvaluationExitDialog(Context context, int layoutResID, int[] ids) {
        super(context, layoutResID, ids);
    }

    public interface OnItemClickListener extends ClickDialog.OnItemClickListener<EvaluationExitDialog> {
    }
}

package com.brileto.www.ui.newversion.fragment.daren.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;

/**
 * Info dialog of the talent boards: shows the given layout and reports a tap on its close view to
 * the listener, which decides whether to dismiss.
 */
public class StickDialog extends Dialog implements View.OnClickListener {

    private OnItemClickListener listener;

    public StickDialog(Activity context, int layoutResID, int closeId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutResID);
        findViewById(closeId).setOnClickListener(this);
    }

    public interface OnItemClickListener {
        void OnItemClick(StickDialog dialog, View view);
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
}

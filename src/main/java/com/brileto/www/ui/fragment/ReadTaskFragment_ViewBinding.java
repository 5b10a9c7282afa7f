/*
 * Assigns ReadTaskFragment's list view and empty-state layout from the inflated view, throwing if
 * either id is missing or has the wrong type, and unbind sets both fields and the target to null.
 */
package com.brileto.www.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class ReadTaskFragment_ViewBinding<T extends ReadTaskFragment> implements Unbinder {
    protected T target;

    public ReadTaskFragment_ViewBinding(T target, View source) {
        this.target = target;
        target.irc_readtask = Utils.findRequiredViewAsType(source, R.id.irc_readtask, "field 'irc_readtask'", IRecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.irc_readtask = null;
        target.rlEmpty = null;

        this.target = null;
    }
}

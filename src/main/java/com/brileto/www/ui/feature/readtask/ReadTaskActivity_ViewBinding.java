/*
 * Binds the three views ReadTaskActivity uses from its layout and clears them again in unbind. The
 * constructor looks each one up by id with Butterknife's findRequiredViewAsType, which throws if
 * the view is missing or has the wrong type.
 */
package com.brileto.www.ui.feature.readtask;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class ReadTaskActivity_ViewBinding<T extends ReadTaskActivity> implements Unbinder {
    protected T target;

    public ReadTaskActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.vp_readtask = Utils.findRequiredViewAsType(source, R.id.vp_readtask, "field 'vp_readtask'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since the first one sets target to null at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbar = null;
        target.mTabLayout = null;
        target.vp_readtask = null;

        this.target = null;
    }

}

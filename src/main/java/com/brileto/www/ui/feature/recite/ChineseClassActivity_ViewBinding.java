/*
 * ButterKnife-style binder that assigns the activity's toolbar, tab layout and pager fields by
 * view id, and clears them again on unbind.
 */
package com.brileto.www.ui.feature.recite;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class ChineseClassActivity_ViewBinding<T extends ChineseClassActivity> implements Unbinder {
  protected T target;

  public ChineseClassActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has a
    // different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice is rejected, because target is set to null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tabLayout = null;
    target.viewpager = null;

    this.target = null;
  }
}

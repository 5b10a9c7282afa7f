/*
 * Binds a StudyFragment's tabLayout, viewpager and toolbar fields to the views with ids
 * tab_layout, viewpager and toolbar. unbind() sets these fields to null again.
 */
package com.brileto.www.ui.newversion.fragment.study;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class StudyFragment_ViewBinding<T extends StudyFragment> implements Unbinder {
  protected T target;

  public StudyFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.viewpager = null;
    target.toolbar = null;

    this.target = null;
  }
}

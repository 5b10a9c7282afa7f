/*
 * Wires three views of a ReadTaskActivity layout into its fields and clears them again. bind must
 * run after the layout is in place for the lookups to succeed, and unbind nulls the same three
 * fields.
 */
package com.brileto.www.ui.loveread.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class ReadTaskActivity$$ViewBinder<T extends com.brileto.www.ui.loveread.activity.ReadTaskActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description if the id is absent. castView
    // reports the same description if the view has another type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mTabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.vp_readtask, "field 'vp_readtask'");
    target.vp_readtask = (ViewPager) finder.castView(view, R.id.vp_readtask, "field 'vp_readtask'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.mTabLayout = null;
    target.vp_readtask = null;
  }
}

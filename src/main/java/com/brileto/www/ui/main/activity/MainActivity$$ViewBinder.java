package com.brileto.www.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

/**
 * Binds tabLayout from R.id.tab_layout. Binding fails if the layout lacks that id. unbind clears
 * the field.
 */
public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
  }

  @Override public void unbind(T target) {
    target.tabLayout = null;
  }
}

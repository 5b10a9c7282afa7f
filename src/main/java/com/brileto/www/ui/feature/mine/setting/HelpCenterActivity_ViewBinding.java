package com.brileto.www.ui.loveread.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

/**
 * Binds the toolbar and the WebView by id. findRequiredView fails at once if the layout lacks
 * either one.
 */
public class HelpCenterActivity$$ViewBinder<T extends HelpCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.wv_help_center, "field 'wv_help_center'");
    target.wv_help_center = finder.castView(view, R.id.wv_help_center, "field 'wv_help_center'");
  }

  @Override
  public void unbind(T target) {
    // After unbind both fields are null, so no later callback may use them.
    target.mToolbar = null;
    target.wv_help_center = null;
  }
}

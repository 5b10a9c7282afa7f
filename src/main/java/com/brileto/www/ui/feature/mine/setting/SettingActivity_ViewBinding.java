package com.brileto.www.ui.loveread.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class SettingActivity$$ViewBinder<T extends com.brileto.www.ui.loveread.activity.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field name mToolbar differs from its id toolbar; only the id has to exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'll_feedback'");
    target.ll_feedback = finder.castView(view, R.id.ll_feedback, "field 'll_feedback'");
    view = finder.findRequiredView(source, R.id.ll_clear_cache, "field 'll_clear_cache'");
    target.ll_clear_cache = finder.castView(view, R.id.ll_clear_cache, "field 'll_clear_cache'");
    view = finder.findRequiredView(source, R.id.tv_cacheSize, "field 'tv_cacheSize'");
    target.tv_cacheSize = finder.castView(view, R.id.tv_cacheSize, "field 'tv_cacheSize'");
    view = finder.findRequiredView(source, R.id.ll_login_out, "field 'll_login_out'");
    target.ll_login_out = finder.castView(view, R.id.ll_login_out, "field 'll_login_out'");
    view = finder.findRequiredView(source, R.id.ll_about, "field 'll_about'");
    target.ll_about = finder.castView(view, R.id.ll_about, "field 'll_about'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    view = finder.findRequiredView(source, R.id.ll_change_pwd, "field 'll_change_pwd'");
    target.ll_change_pwd = finder.castView(view, R.id.ll_change_pwd, "field 'll_change_pwd'");
    view = finder.findRequiredView(source, R.id.ll_help, "field 'll_help'");
    target.ll_help = finder.castView(view, R.id.ll_help, "field 'll_help'");
    view = finder.findRequiredView(source, R.id.ll_version_update, "field 'll_version_update'");
    target.ll_version_update = finder.castView(view, R.id.ll_version_update, "field 'll_version_update'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field on unbind so the activity no longer holds its views after it is
    // gone.
    target.mToolbar = null;
    target.ll_feedback = null;
    target.ll_clear_cache = null;
    target.tv_cacheSize = null;
    target.ll_login_out = null;
    target.ll_about = null;
    target.tv_version = null;
    target.ll_change_pwd = null;
    target.ll_help = null;
    target.ll_version_update = null;
  }
}

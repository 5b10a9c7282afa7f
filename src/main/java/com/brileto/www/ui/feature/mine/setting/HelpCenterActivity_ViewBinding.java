/*
 * Binds the two views HelpCenterActivity uses and clears them again: the constructor looks each
 * one up by id in the given root view and casts it, and unbind drops the references.
 */
package com.brileto.www.ui.feature.mine.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class HelpCenterActivity_ViewBinding<T extends HelpCenterActivity> implements Unbinder {
  protected T target;

  public HelpCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name appears in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.wv_help_center = Utils.findRequiredViewAsType(source, R.id.wv_help_center, "field 'wv_help_center'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.wv_help_center = null;

    this.target = null;
  }
}

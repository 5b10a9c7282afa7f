/*
 * Binds MessageDetailActivity's toolbar and WebView from the layout and clears both on unbind; a
 * missing id or wrong view type fails at bind time with the quoted field name in the error.
 */
package com.brileto.www.ui.loveread.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class MessageDetailActivity$$ViewBinder<T extends MessageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.wv_messagedetail, "field 'wv_messagedetail'");
    target.wv_messagedetail = finder.castView(view, R.id.wv_messagedetail, "field 'wv_messagedetail'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.wv_messagedetail = null;
  }
}

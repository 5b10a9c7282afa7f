/*
 * Binds the toolbar and web view of ExchangeBliefActivity when constructed, and keeps the target
 * until unbind clears both fields.
 */
package com.brileto.www.ui.html5;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class ExchangeBliefActivity_ViewBinding<T extends ExchangeBliefActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExchangeBliefActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up and casts the view in one step.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.wv_exchange = Utils.findRequiredViewAsType(source, R.id.wv_exchange, "field 'wv_exchange'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the target reference is dropped at the end of the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.wv_exchange = null;

    this.target = null;
  }
}

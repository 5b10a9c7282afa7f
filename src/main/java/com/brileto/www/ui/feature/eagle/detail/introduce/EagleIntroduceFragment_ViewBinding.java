/*
 * Looks up EagleIntroduceFragment's empty-state layout and WebView by id and stores them in its
 * fields, failing if either view is missing or has the wrong type. unbind nulls both fields and
 * can be called only once.
 */
package com.brileto.www.ui.feature.eagle.detail.introduce;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class EagleIntroduceFragment_ViewBinding<T extends EagleIntroduceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EagleIntroduceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this catches a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlEmpty = null;
    target.webView = null;

    this.target = null;
  }
}

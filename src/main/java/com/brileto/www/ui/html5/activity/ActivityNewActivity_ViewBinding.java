/*
 * Looks up ActivityNewActivity's tv_back text view and WebView by id, stores them in its fields,
 * and clears both in unbind. Binding happens once in the constructor, and unbind may run only
 * once, because the first call nulls target.
 */
package com.brileto.www.ui.html5.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class ActivityNewActivity_ViewBinding<T extends ActivityNewActivity> implements Unbinder {
  protected T target;

  public ActivityNewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_back = null;
    target.webView = null;

    this.target = null;
  }
}

/*
 * Binds SchoolMagazineActivity's back text, title text and WebView by id, and unbind sets all
 * three back to null. Each lookup is required, so the layout must contain tv_back, tv_title and
 * webView.
 */
package com.brileto.www.ui.html5.schoolmagazine;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class SchoolMagazineActivity_ViewBinding<T extends SchoolMagazineActivity> implements Unbinder {
  protected T target;

  public SchoolMagazineActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target being null means unbind already ran, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_back = null;
    target.tv_title = null;
    target.webView = null;

    this.target = null;
  }
}

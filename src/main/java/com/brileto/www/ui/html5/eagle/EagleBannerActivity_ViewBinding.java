/*
 * Finds EagleBannerActivity's back image and WebView in the source tree by id, and unbind nulls
 * both fields. The layout id iv_back feeds the field ivBack, and a missing id or wrong type fails
 * at bind time.
 */
package com.brileto.www.ui.html5.eagle;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class EagleBannerActivity_ViewBinding<T extends EagleBannerActivity> implements Unbinder {
  protected T target;

  /**
   * Touches views, so it runs on the UI thread after the layout is inflated.
   */
  @UiThread
  public EagleBannerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.webView = null;

    this.target = null;
  }
}

/*
 * Assigns the toolbar image and the WebView of a MessageDetailActivity from the inflated layout,
 * and fails if either id is missing or has another type. unbind nulls both fields and drops the
 * target.
 */
package com.brileto.www.ui.feature.loveread.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
  protected T target;

  public MessageDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ImageView.class);
    target.wv_messagedetail = Utils.findRequiredViewAsType(source, R.id.wv_messagedetail, "field 'wv_messagedetail'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here rather than clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mToolbar = null;
    target.wv_messagedetail = null;

    this.target = null;
  }
}

/*
 * Fills the rules screen's back icon and WebView fields from the layout and clears them again on
 * unbind. Neither view gets a listener here, since the activity wires its own back handling.
 */
package com.brileto.www.ui.feature.aidou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class AidouRuleActivity_ViewBinding<T extends AidouRuleActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AidouRuleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ImageView.class);
    target.wv_aidourule = Utils.findRequiredViewAsType(source, R.id.wv_aidourule, "field 'wv_aidourule'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.wv_aidourule = null;

    this.target = null;
  }
}

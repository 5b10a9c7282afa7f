/*
 * Wires the user agreement screen's views into its activity: the constructor finds the toolbar
 * image and the web view by id, stores them in the target's fields and sends toolbar clicks to
 * onViewClicked, and unbind releases them. unbind clears the target first, so a second call throws
 * instead of running twice.
 */
package com.brileto.www.ui.feature.loveread.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the toolbar view.
   */
  private View view2131231609;

  public UserAgreementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar, "field 'mToolbar' and method 'onViewClicked'");
    target.mToolbar = Utils.castView(view, R.id.toolbar, "field 'mToolbar'", ImageView.class);
    view2131231609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.wv_useragreement = Utils.findRequiredViewAsType(source, R.id.wv_useragreement, "field 'wv_useragreement'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.wv_useragreement = null;

    view2131231609.setOnClickListener(null);
    view2131231609 = null;
  }
}

/*
 * Looks up PaySuccessActivity's back ImageView and back Button in the source view, stores them on
 * the activity and routes clicks on both to target.onViewClicked. unbind then undoes all of it.
 * The source view must contain both ids, and unbind can run only once.
 */
package com.brileto.www.ui.feature.paybook.paysuccess;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class PaySuccessActivity_ViewBinding<T extends PaySuccessActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener from the iv_back view.
   */
  private View view2131231100;

  private View view2131230813;

  public PaySuccessActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231100 = view;
    // Both listeners call the same onViewClicked, so the activity has to tell the two views apart
    // by the View argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", Button.class);
    view2131230813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.btBack = null;

    // Clearing the listeners stops the views from calling into the activity after unbinding.
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131230813.setOnClickListener(null);
    view2131230813 = null;

    this.target = null;
  }
}

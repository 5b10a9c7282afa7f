/*
 * Binds the pager and the enter button of a WelcomeActivity by id and clears them on unbind. The
 * first unbind drops the target reference, so unbinding twice throws IllegalStateException.
 */
package com.brileto.www.ui.home.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;

public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  public WelcomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong view type makes the binding fail.
    target.roll_welcome = Utils.findRequiredViewAsType(source, R.id.roll_welcome, "field 'roll_welcome'", RollPagerView.class);
    target.bt_enter = Utils.findRequiredViewAsType(source, R.id.bt_enter, "field 'bt_enter'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.roll_welcome = null;
    target.bt_enter = null;

    this.target = null;
  }
}

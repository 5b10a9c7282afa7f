/*
 * Sets ShowHeaderActivity's viewpager to the RollPagerView under id vp_show_star in the source
 * view, and nulls it again in unbind so the screen no longer holds that view.
 */
package com.brileto.www.ui.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;

public class ShowHeaderActivity_ViewBinding<T extends ShowHeaderActivity> implements Unbinder {
  protected T target;

  public ShowHeaderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_show_star, "field 'viewpager'", RollPagerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewpager = null;

    this.target = null;
  }
}

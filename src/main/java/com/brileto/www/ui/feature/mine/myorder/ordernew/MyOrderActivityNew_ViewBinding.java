/*
 * Finds the back icon, tab layout and pager in the source view and stores them on the activity.
 * The back icon gets a debouncing click listener that calls onViewClicked with no arguments.
 * unbind nulls the fields and the listener, and throws IllegalStateException if called a second
 * time.
 */
package com.brileto.www.ui.feature.mine.myorder.ordernew;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class MyOrderActivityNew_ViewBinding<T extends MyOrderActivityNew> implements Unbinder {
  protected T target;

  /**
   * Holds the view found for R.id.iv_back so unbind can detach its click listener.
   */
  private View view2131231100;

  public MyOrderActivityNew_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, naming the field and method in the
    // error.
    target.ivBack = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'"), R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tabLayout = null;
    target.viewpager = null;

    view2131231100.setOnClickListener(null);
    view2131231100 = null;

    this.target = null;
  }
}

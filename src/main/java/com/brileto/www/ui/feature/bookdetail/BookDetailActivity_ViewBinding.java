/*
 * Connects BookDetailActivity's ten view fields to the views in a given layout, looking up each id
 * and casting it to the field's type, and clears all of them again in unbind.
 */
package com.brileto.www.ui.feature.bookdetail;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

/**
 * Kept as the activity's Unbinder; target stays set until unbind is called.
 */
public class BookDetailActivity_ViewBinding<T extends BookDetailActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws, naming the field, if an id is missing from source or has the
   * wrong type, so the layout must contain all ten views.
   */
  public BookDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.iv_createtype = Utils.findRequiredViewAsType(source, R.id.iv_createtype, "field 'iv_createtype'", ImageView.class);
    target.iv_book = Utils.findRequiredViewAsType(source, R.id.iv_book, "field 'iv_book'", ImageView.class);
    target.tv_bookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_starttime = Utils.findRequiredViewAsType(source, R.id.tv_starttime, "field 'tv_starttime'", TextView.class);
    target.tv_endtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tv_endtime'", TextView.class);
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", TabLayout.class);
    target.vp_bookdetial = Utils.findRequiredViewAsType(source, R.id.vp_bookdetial, "field 'vp_bookdetial'", ViewPager.class);
    target.iv_ability = Utils.findRequiredViewAsType(source, R.id.iv_ability, "field 'iv_ability'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.iv_createtype = null;
    target.iv_book = null;
    target.tv_bookname = null;
    target.tv_type = null;
    target.tv_starttime = null;
    target.tv_endtime = null;
    target.tab_layout = null;
    target.vp_bookdetial = null;
    target.iv_ability = null;

    // Clearing target releases the activity and marks this binder as already used.
    this.target = null;
  }
}

/*
 * Fills the two view fields of a DragPhotoActivity from its inflated layout and clears them again
 * in unbind. Each view is looked up by id and cast to the field's type.
 */
package com.brileto.www.ui.feature.loveread.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;
import com.brileto.www.widget.FixMultiViewPager;

public class DragPhotoActivity_ViewBinding<T extends DragPhotoActivity> implements Unbinder {
  protected T target;

  public DragPhotoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pic_viewpager, "field 'mViewPager'", FixMultiViewPager.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mViewPager = null;
    target.tv_page = null;

    this.target = null;
  }
}

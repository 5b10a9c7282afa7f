/*
 * Butter Knife binding for ReadResultFragment. The constructor finds the two labels and the pager
 * by id in the source view and writes them into the fragment's fields. unbind nulls those fields
 * and then the target, so a second unbind is rejected.
 */
package com.brileto.www.ui.loveread.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;
import com.brileto.www.widget.ChildViewPager;

public class ReadResultFragment_ViewBinding<T extends ReadResultFragment> implements Unbinder {
  protected T target;

  public ReadResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The view must exist and have the given type, or the lookup throws; the quoted field name is
    // used in that error message.
    target.tv_latest = Utils.findRequiredViewAsType(source, R.id.tv_latest, "field 'tv_latest'", TextView.class);
    target.tv_hot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tv_hot'", TextView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'mViewPager'", ChildViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a repeated call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_latest = null;
    target.tv_hot = null;
    target.mViewPager = null;

    this.target = null;
  }
}

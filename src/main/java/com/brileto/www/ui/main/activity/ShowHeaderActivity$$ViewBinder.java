package com.brileto.www.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

/**
 * Binds viewpager from R.id.vp_show_star. Binding fails if the id is missing, and unbind clears
 * the field.
 */
public class ShowHeaderActivity$$ViewBinder<T extends ShowHeaderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_show_star, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.vp_show_star, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    target.viewpager = null;
  }
}

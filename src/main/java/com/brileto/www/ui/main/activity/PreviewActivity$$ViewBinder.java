/*
 * Connects each of PreviewActivity's eight @Bind view fields to the view with the matching ID in
 * the given source, and clears them again on unbind.
 */
package com.brileto.www.ui.main.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class PreviewActivity$$ViewBinder<T extends PreviewActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls looks one ID up in source and stores the result in target, in the same
   * order as the field declarations.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the ID is absent, and castView
    // converts the view to the field's declared type, such as RelativeLayout or CircleImageView.
    view = finder.findRequiredView(source, R.id.rl_lion, "field 'rl_lion'");
    target.rl_lion = finder.castView(view, R.id.rl_lion, "field 'rl_lion'");
    view = finder.findRequiredView(source, R.id.rl_kola, "field 'rl_kola'");
    target.rl_kola = finder.castView(view, R.id.rl_kola, "field 'rl_kola'");
    view = finder.findRequiredView(source, R.id.rl_horse, "field 'rl_horse'");
    target.rl_horse = finder.castView(view, R.id.rl_horse, "field 'rl_horse'");
    view = finder.findRequiredView(source, R.id.cir_img_lion, "field 'cir_img_lion'");
    target.cir_img_lion = finder.castView(view, R.id.cir_img_lion, "field 'cir_img_lion'");
    view = finder.findRequiredView(source, R.id.cir_img_kola, "field 'cir_img_kola'");
    target.cir_img_kola = finder.castView(view, R.id.cir_img_kola, "field 'cir_img_kola'");
    view = finder.findRequiredView(source, R.id.cir_img_horse, "field 'cir_img_horse'");
    target.cir_img_horse = finder.castView(view, R.id.cir_img_horse, "field 'cir_img_horse'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel'");
    target.bt_cancel = finder.castView(view, R.id.bt_cancel, "field 'bt_cancel'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm'");
    target.bt_confirm = finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'");
  }

  /**
   * Sets every bound field back to null, so the activity no longer holds the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.rl_lion = null;
    target.rl_kola = null;
    target.rl_horse = null;
    target.cir_img_lion = null;
    target.cir_img_kola = null;
    target.cir_img_horse = null;
    target.bt_cancel = null;
    target.bt_confirm = null;
  }
}

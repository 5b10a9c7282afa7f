/*
 * Looks up each of the eight views CameraActivity declares, by its layout id, casts it to the
 * field's declared type and stores it in that field, and unbind clears the same eight fields. bind
 * has to run before the activity reads any of these fields, because initView registers listeners
 * on them straight away.
 */
package com.brileto.www.ui.main.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cymaybe.foucsurfaceview.FocusSurfaceView;
import com.brileto.www.R;

public class CameraActivity$$ViewBinder<T extends com.brileto.www.ui.main.activity.CameraActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each view is found in source and cast before it is assigned. The quoted text names the field
   * in the error raised when a view is missing or has the wrong type, so a layout change fails at
   * bind time instead of later.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only the cast result is kept, in the target's field.
    View view;
    view = finder.findRequiredView(source, R.id.take_bt, "field 'bt_take'");
    target.bt_take = (Button) finder.castView(view, R.id.take_bt, "field 'bt_take'");
    view = finder.findRequiredView(source, R.id.preview_sv, "field 'previewSFV'");
    target.previewSFV = (FocusSurfaceView) finder.castView(view, R.id.preview_sv, "field 'previewSFV'");
    view = finder.findRequiredView(source, R.id.rl_bg_header, "field 'rl_bg_header'");
    target.rl_bg_header = (RelativeLayout) finder.castView(view, R.id.rl_bg_header, "field 'rl_bg_header'");
    view = finder.findRequiredView(source, R.id.rl_lion, "field 'rl_lion'");
    target.rl_lion = (RelativeLayout) finder.castView(view, R.id.rl_lion, "field 'rl_lion'");
    view = finder.findRequiredView(source, R.id.rl_kola, "field 'rl_kola'");
    target.rl_kola = (RelativeLayout) finder.castView(view, R.id.rl_kola, "field 'rl_kola'");
    view = finder.findRequiredView(source, R.id.rl_horse, "field 'rl_horse'");
    target.rl_horse = (RelativeLayout) finder.castView(view, R.id.rl_horse, "field 'rl_horse'");
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'bt_cancel'");
    target.bt_cancel = (Button) finder.castView(view, R.id.bt_cancel, "field 'bt_cancel'");
    view = finder.findRequiredView(source, R.id.bt_confirm, "field 'bt_confirm'");
    target.bt_confirm = (Button) finder.castView(view, R.id.bt_confirm, "field 'bt_confirm'");
  }

  /**
   * Nulling the fields drops the activity's references to the views, so they are not held after
   * the layout is gone.
   */
  @Override
  public void unbind(T target) {
    target.bt_take = null;
    target.previewSFV = null;
    target.rl_bg_header = null;
    target.rl_lion = null;
    target.rl_kola = null;
    target.rl_horse = null;
    target.bt_cancel = null;
    target.bt_confirm = null;
  }
}

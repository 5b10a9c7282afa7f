/*
 * Fills CameraActivity's eight view fields from the inflated layout by id; findRequiredViewAsType
 * throws when an id is missing or the view has the wrong type. unbind sets every field to null and
 * drops the target, so a second unbind throws IllegalStateException.
 */
package com.brileto.www.ui.feature.camera;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cymaybe.foucsurfaceview.FocusSurfaceView;
import com.brileto.www.R;

public class CameraActivity_ViewBinding<T extends CameraActivity> implements Unbinder {
  protected T target;

  public CameraActivity_ViewBinding(T target, View source) {
    this.target = target;

    // bt_take is bound to R.id.take_bt, the id that CameraActivity.onClick handles as the
    // take-picture button.
    target.bt_take = Utils.findRequiredViewAsType(source, R.id.take_bt, "field 'bt_take'", Button.class);
    target.previewSFV = Utils.findRequiredViewAsType(source, R.id.preview_sv, "field 'previewSFV'", FocusSurfaceView.class);
    target.rl_bg_header = Utils.findRequiredViewAsType(source, R.id.rl_bg_header, "field 'rl_bg_header'", RelativeLayout.class);
    target.rl_lion = Utils.findRequiredViewAsType(source, R.id.rl_lion, "field 'rl_lion'", RelativeLayout.class);
    target.rl_kola = Utils.findRequiredViewAsType(source, R.id.rl_kola, "field 'rl_kola'", RelativeLayout.class);
    target.rl_horse = Utils.findRequiredViewAsType(source, R.id.rl_horse, "field 'rl_horse'", RelativeLayout.class);
    target.bt_cancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_take = null;
    target.previewSFV = null;
    target.rl_bg_header = null;
    target.rl_lion = null;
    target.rl_kola = null;
    target.rl_horse = null;
    target.bt_cancel = null;
    target.bt_confirm = null;

    this.target = null;
  }
}

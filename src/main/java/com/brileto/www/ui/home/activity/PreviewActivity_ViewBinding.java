/*
 * Binds each view field of a PreviewActivity to its layout view by id, and clears the fields
 * again. The constructor looks up all eight views inside the given source view and writes them
 * straight into the target's fields. unbind nulls the same fields and drops the target reference,
 * so a second unbind throws IllegalStateException.
 */
package com.brileto.www.ui.home.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PreviewActivity_ViewBinding<T extends PreviewActivity> implements Unbinder {
  protected T target;

  public PreviewActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id, or a view of another class, raises an error that
    // names the quoted field.
    target.rl_lion = Utils.findRequiredViewAsType(source, R.id.rl_lion, "field 'rl_lion'", RelativeLayout.class);
    target.rl_kola = Utils.findRequiredViewAsType(source, R.id.rl_kola, "field 'rl_kola'", RelativeLayout.class);
    target.rl_horse = Utils.findRequiredViewAsType(source, R.id.rl_horse, "field 'rl_horse'", RelativeLayout.class);
    target.cir_img_lion = Utils.findRequiredViewAsType(source, R.id.cir_img_lion, "field 'cir_img_lion'", CircleImageView.class);
    target.cir_img_kola = Utils.findRequiredViewAsType(source, R.id.cir_img_kola, "field 'cir_img_kola'", CircleImageView.class);
    target.cir_img_horse = Utils.findRequiredViewAsType(source, R.id.cir_img_horse, "field 'cir_img_horse'", CircleImageView.class);
    target.bt_cancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'bt_cancel'", Button.class);
    target.bt_confirm = Utils.findRequiredViewAsType(source, R.id.bt_confirm, "field 'bt_confirm'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end of unbind, a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_lion = null;
    target.rl_kola = null;
    target.rl_horse = null;
    target.cir_img_lion = null;
    target.cir_img_kola = null;
    target.cir_img_horse = null;
    target.bt_cancel = null;
    target.bt_confirm = null;

    this.target = null;
  }
}

/*
 * Connects the activity's view fields to its layout. The constructor finds each required view by
 * id in the source view and assigns it to the matching field with the expected type, and unbind
 * clears the same eight fields.
 */
package com.brileto.www.ui.feature.readtask.evaluation.basis;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;
import com.brileto.www.widget.countdownview.CountdownView;

public class BasisTestActivity_ViewBinding<T extends BasisTestActivity> implements Unbinder {
  protected T target;

  public BasisTestActivity_ViewBinding(T target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws, naming the quoted field, when the id is missing
    // or the view has a different type.
    target.mCountdownView = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'mCountdownView'", CountdownView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.roll_test = Utils.findRequiredViewAsType(source, R.id.roll_test, "field 'roll_test'", RollPagerView.class);
    target.bt_latest = Utils.findRequiredViewAsType(source, R.id.bt_latest, "field 'bt_latest'", Button.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
    target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCountdownView = null;
    target.iv_back = null;
    target.tv_index = null;
    target.roll_test = null;
    target.bt_latest = null;
    target.bt_next = null;
    target.bt_submit = null;
    target.tv_title = null;

    this.target = null;
  }
}

/*
 * Connects CheckWrongActivity's six view fields to the inflated layout. The constructor looks up
 * each view by id in the source view and checks it against the field's type. unbind sets all six
 * fields back to null and drops the held activity, so each binding can be cleared only once.
 */
package com.brileto.www.ui.feature.checkwrong;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;

public class CheckWrongActivity_ViewBinding<T extends CheckWrongActivity> implements Unbinder {
  protected T target;

  public CheckWrongActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is not found in the
    // layout or the view has a different type.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.roll_checkwrong = Utils.findRequiredViewAsType(source, R.id.roll_checkwrong, "field 'roll_checkwrong'", RollPagerView.class);
    target.bt_latest = Utils.findRequiredViewAsType(source, R.id.bt_latest, "field 'bt_latest'", Button.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
    target.bt_back = Utils.findRequiredViewAsType(source, R.id.bt_back, "field 'bt_back'", Button.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.roll_checkwrong = null;
    target.bt_latest = null;
    target.bt_next = null;
    target.bt_back = null;
    target.tv_index = null;

    // Dropping the reference means this binding no longer keeps the activity reachable.
    this.target = null;
  }
}

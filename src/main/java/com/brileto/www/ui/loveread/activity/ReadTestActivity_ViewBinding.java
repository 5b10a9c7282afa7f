/*
 * Fills ReadTestActivity's ten view fields from the source layout by id, then nulls each of them
 * in unbind so the screen no longer holds its views. Binding happens once, in the constructor.
 * unbind may be called only once, and afterwards this binding keeps no target.
 */
package com.brileto.www.ui.loveread.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class ReadTestActivity_ViewBinding<T extends ReadTestActivity> implements Unbinder {
  protected T target;

  public ReadTestActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType checks the view type. The quoted field name only appears in the error
    // message when binding fails.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_bookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
    target.tv_choosetype = Utils.findRequiredViewAsType(source, R.id.tv_choosetype, "field 'tv_choosetype'", TextView.class);
    target.tv_question_name = Utils.findRequiredViewAsType(source, R.id.tv_question_name, "field 'tv_question_name'", TextView.class);
    target.ll_choose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'll_choose'", LinearLayout.class);
    target.bt_latest = Utils.findRequiredViewAsType(source, R.id.bt_latest, "field 'bt_latest'", Button.class);
    target.bt_next = Utils.findRequiredViewAsType(source, R.id.bt_next, "field 'bt_next'", Button.class);
    // The field name differs from its id: mRadioGroup is bound to rg_choose, so renaming either
    // one must keep this pair in step.
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.rg_choose, "field 'mRadioGroup'", RadioGroup.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is nulled at the end of the first one, so calling
    // again throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_bookname = null;
    target.tv_choosetype = null;
    target.tv_question_name = null;
    target.ll_choose = null;
    target.bt_latest = null;
    target.bt_next = null;
    target.mRadioGroup = null;
    target.tv_index = null;
    target.bt_submit = null;

    // Dropping target last means this binding no longer keeps the activity reachable, and it marks
    // the binding as cleared for the check above.
    this.target = null;
  }
}

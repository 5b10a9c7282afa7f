/*
 * Fills ChangePwdActivity's three password inputs, submit button and back arrow from the layout.
 * Each lookup throws, naming the field, if its id is absent or the view is of another type. unbind
 * checks target first, so calling it a second time throws instead of clearing nothing.
 */
package com.brileto.www.ui.feature.mine.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> implements Unbinder {
  protected T target;

  public ChangePwdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.et_pwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'et_pwd1'", EditText.class);
    target.et_pwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'et_pwd2'", EditText.class);
    target.et_pwd3 = Utils.findRequiredViewAsType(source, R.id.et_pwd3, "field 'et_pwd3'", EditText.class);
    target.tv_submit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tv_submit'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
  }

  /**
   * Clears every field bound above, so the activity holds no view references after unbind.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_pwd1 = null;
    target.et_pwd2 = null;
    target.et_pwd3 = null;
    target.tv_submit = null;
    target.iv_back = null;

    // Cleared after the fields, so the check above catches any later call.
    this.target = null;
  }
}

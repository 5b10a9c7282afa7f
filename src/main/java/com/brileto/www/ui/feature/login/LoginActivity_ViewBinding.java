/*
 * Binds the login screen's button and two input fields to a LoginActivity's fields by id, and
 * clears them again in unbind; no listeners are set here, since the activity adds its own.
 */
package com.brileto.www.ui.feature.login;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;
import com.brileto.www.widget.LastInputEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails if its id is missing or the view is not of the given type.
   */
  public LoginActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.bt_login = Utils.findRequiredViewAsType(source, R.id.bt_login, "field 'bt_login'", Button.class);
    target.et_username = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'et_username'", LastInputEditText.class);
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", LastInputEditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bt_login = null;
    target.et_username = null;
    target.et_password = null;

    this.target = null;
  }
}

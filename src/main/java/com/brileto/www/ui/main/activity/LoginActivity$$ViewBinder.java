/*
 * Fills LoginActivity's login button and its username and password inputs by id, casting the two
 * inputs to LastInputEditText. unbind sets all three fields back to null so the activity no longer
 * holds those views. findRequiredView reports the quoted field when an id is missing from the
 * layout.
 */
package com.brileto.www.ui.main.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.brileto.www.R;
import com.brileto.www.widget.LastInputEditText;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.bt_login, "field 'bt_login'");
    target.bt_login = (Button) finder.castView(view, R.id.bt_login, "field 'bt_login'");
    view = (View) finder.findRequiredView(source, R.id.et_username, "field 'et_username'");
    target.et_username = (LastInputEditText) finder.castView(view, R.id.et_username, "field 'et_username'");
    view = (View) finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = (LastInputEditText) finder.castView(view, R.id.et_password, "field 'et_password'");
  }

  @Override
  public void unbind(T target) {
    target.bt_login = null;
    target.et_username = null;
    target.et_password = null;
  }
}

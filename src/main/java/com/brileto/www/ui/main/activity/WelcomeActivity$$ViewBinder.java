/*
 * Connects WelcomeActivity's view fields to their views by ID. bind finds each required view in
 * the source, casts it and stores it in the matching field. unbind clears both fields so the
 * activity no longer holds its views.
 */
package com.brileto.www.ui.main.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.roll_welcome, "field 'roll_welcome'");
    target.roll_welcome = finder.castView(view, R.id.roll_welcome, "field 'roll_welcome'");
    view = finder.findRequiredView(source, R.id.bt_enter, "field 'bt_enter'");
    target.bt_enter = finder.castView(view, R.id.bt_enter, "field 'bt_enter'");
  }

  @Override
  public void unbind(T target) {
    target.roll_welcome = null;
    target.bt_enter = null;
  }
}

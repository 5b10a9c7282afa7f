/*
 * Binds the eight views MyReadTestActivity uses (countdown, back icon, question index label,
 * question pager, previous, next and submit buttons, and title), and unbind nulls each one. Every
 * lookup goes through findRequiredView, so a layout without one of these ids fails when bind runs,
 * and the quoted field name shows which one. castView converts each view to the type of the field
 * it is stored in and fails there if the types do not match.
 */
package com.brileto.www.ui.loveread.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class MyReadTestActivity$$ViewBinder<T extends MyReadTestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The countdown id is stored in the mCountdownView field, so the name in any error message is
    // the field name, not the id.
    view = finder.findRequiredView(source, R.id.countdown, "field 'mCountdownView'");
    target.mCountdownView = finder.castView(view, R.id.countdown, "field 'mCountdownView'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tv_index'");
    target.tv_index = finder.castView(view, R.id.tv_index, "field 'tv_index'");
    view = finder.findRequiredView(source, R.id.roll_test, "field 'roll_test'");
    target.roll_test = finder.castView(view, R.id.roll_test, "field 'roll_test'");
    view = finder.findRequiredView(source, R.id.bt_latest, "field 'bt_latest'");
    target.bt_latest = finder.castView(view, R.id.bt_latest, "field 'bt_latest'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'bt_next'");
    target.bt_next = finder.castView(view, R.id.bt_next, "field 'bt_next'");
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit'");
    target.bt_submit = finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    target.mCountdownView = null;
    target.iv_back = null;
    target.tv_index = null;
    target.roll_test = null;
    target.bt_latest = null;
    target.bt_next = null;
    target.bt_submit = null;
    target.tv_title = null;
  }
}

/*
 * Connects the six views of MyCheckWrongActivity to its fields: the back arrow, the roll pager,
 * the previous, next and back buttons, and the index label. bind finds each id in the source
 * through the finder, which requires the view to be present, and casts it to the field's declared
 * type. unbind sets all six fields back to null.
 */
package com.brileto.www.ui.aidou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class MyCheckWrongActivity$$ViewBinder<T extends MyCheckWrongActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.roll_checkwrong, "field 'roll_checkwrong'");
    target.roll_checkwrong = finder.castView(view, R.id.roll_checkwrong, "field 'roll_checkwrong'");
    view = finder.findRequiredView(source, R.id.bt_latest, "field 'bt_latest'");
    target.bt_latest = finder.castView(view, R.id.bt_latest, "field 'bt_latest'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'bt_next'");
    target.bt_next = finder.castView(view, R.id.bt_next, "field 'bt_next'");
    view = finder.findRequiredView(source, R.id.bt_back, "field 'bt_back'");
    target.bt_back = finder.castView(view, R.id.bt_back, "field 'bt_back'");
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tv_index'");
    target.tv_index = finder.castView(view, R.id.tv_index, "field 'tv_index'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.roll_checkwrong = null;
    target.bt_latest = null;
    target.bt_next = null;
    target.bt_back = null;
    target.tv_index = null;
  }
}

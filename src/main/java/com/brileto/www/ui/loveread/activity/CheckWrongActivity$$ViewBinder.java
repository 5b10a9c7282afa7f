/*
 * Binder for CheckWrongActivity in the older ButterKnife Finder API. bind looks up ten required
 * views and casts each into its matching field. unbind sets the same ten fields back to null.
 */
package com.brileto.www.ui.loveread.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class CheckWrongActivity$$ViewBinder<T extends CheckWrongActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. findRequiredView fails with the quoted field name when
    // an id is absent from the layout, and castView converts the view to the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.tv_bookname, "field 'tv_bookname'");
    target.tv_bookname = finder.castView(view, R.id.tv_bookname, "field 'tv_bookname'");
    view = finder.findRequiredView(source, R.id.tv_choosetype, "field 'tv_choosetype'");
    target.tv_choosetype = finder.castView(view, R.id.tv_choosetype, "field 'tv_choosetype'");
    view = finder.findRequiredView(source, R.id.tv_question_name, "field 'tv_question_name'");
    target.tv_question_name = finder.castView(view, R.id.tv_question_name, "field 'tv_question_name'");
    view = finder.findRequiredView(source, R.id.ll_choose, "field 'll_choose'");
    target.ll_choose = finder.castView(view, R.id.ll_choose, "field 'll_choose'");
    view = finder.findRequiredView(source, R.id.bt_latest, "field 'bt_latest'");
    target.bt_latest = finder.castView(view, R.id.bt_latest, "field 'bt_latest'");
    view = finder.findRequiredView(source, R.id.bt_next, "field 'bt_next'");
    target.bt_next = finder.castView(view, R.id.bt_next, "field 'bt_next'");
    // The rg_choose id fills mRadioGroup, so here the field name differs from the id. The quoted
    // string names the field so any error points at it.
    view = finder.findRequiredView(source, R.id.rg_choose, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, R.id.rg_choose, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, R.id.bt_back, "field 'bt_back'");
    target.bt_back = finder.castView(view, R.id.bt_back, "field 'bt_back'");
    view = finder.findRequiredView(source, R.id.tv_index, "field 'tv_index'");
    target.tv_index = finder.castView(view, R.id.tv_index, "field 'tv_index'");
  }

  /**
   * Unlike the Unbinder style, this has no guard against being called twice; it just nulls the
   * fields.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.tv_bookname = null;
    target.tv_choosetype = null;
    target.tv_question_name = null;
    target.ll_choose = null;
    target.bt_latest = null;
    target.bt_next = null;
    target.mRadioGroup = null;
    target.bt_back = null;
    target.tv_index = null;
  }
}

/*
 * Fills ChooseHeaderActivity's upload button and carousel RecyclerView by id from the inflated
 * layout, and sets both fields back to null on unbind. The fields stay null until bind has run.
 */
package com.brileto.www.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class ChooseHeaderActivity$$ViewBinder<T extends ChooseHeaderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the quoted field, when the layout has no view with this id,
    // so a missing id shows up at bind time instead of later as a null field.
    view = (View) finder.findRequiredView(source, R.id.bt_upload, "field 'bt_upload'");
    target.bt_upload = (Button) finder.castView(view, R.id.bt_upload, "field 'bt_upload'");
    view = (View) finder.findRequiredView(source, R.id.irc, "field 'mIRecyclerView'");
    target.mIRecyclerView = (RecyclerView) finder.castView(view, R.id.irc, "field 'mIRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.bt_upload = null;
    target.mIRecyclerView = null;
  }
}

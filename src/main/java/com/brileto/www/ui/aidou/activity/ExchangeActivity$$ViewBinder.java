/*
 * Binds ExchangeActivity's toolbar and its IRecyclerView list to views by resource ID, casting
 * each to its field type, and sets both fields back to null in unbind.
 */
package com.brileto.www.ui.aidou.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class ExchangeActivity$$ViewBinder<T extends com.brileto.www.ui.aidou.activity.ExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    // The list view must be an IRecyclerView in the layout, or castView reports a type mismatch
    // naming irc_exchange.
    view = (View) finder.findRequiredView(source, R.id.irc_exchange, "field 'irc_exchange'");
    target.irc_exchange = (IRecyclerView) finder.castView(view, R.id.irc_exchange, "field 'irc_exchange'");
  }

  @Override
  public void unbind(T target) {
    target.mToolbar = null;
    target.irc_exchange = null;
  }
}

/*
 * Looks up the list and date views by id in the given source and stores them, cast to their
 * declared types, in the fragment's fields; unbind sets both fields to null.
 */
package com.brileto.www.ui.loveread.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class ClassResultFragment$$ViewBinder<T extends ClassResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView reports the quoted field description when the id is absent, so a layout
    // lacking either view cannot be bound.
    view = (View) finder.findRequiredView(source, R.id.irc_read_count, "field 'mIRecyclerView'");
    target.mIRecyclerView = (IRecyclerView) finder.castView(view, R.id.irc_read_count, "field 'mIRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
  }

  @Override
  public void unbind(T target) {
    target.mIRecyclerView = null;
    target.tv_date = null;
  }
}

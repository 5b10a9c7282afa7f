/*
 * Binds the fragment's list view to its field: bind looks up the required view by id and casts it,
 * and unbind clears the field again.
 */
package com.brileto.www.ui.loveread.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class ReadTaskFragment$$ViewBinder<T extends com.brileto.www.ui.loveread.fragment.ReadTaskFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookup fails if the layout lacks this view, and the message names the field.
    view = finder.findRequiredView(source, R.id.irc_readtask, "field 'irc_readtask'");
    target.irc_readtask = finder.castView(view, R.id.irc_readtask, "field 'irc_readtask'");
  }

  @Override
  public void unbind(T target) {
    target.irc_readtask = null;
  }
}

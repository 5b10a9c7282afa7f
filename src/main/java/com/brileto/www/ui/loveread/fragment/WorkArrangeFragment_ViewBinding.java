package com.brileto.www.ui.loveread.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

/**
 * Binds mIRecyclerView. findRequiredView throws if irc_work_arrange is absent.
 */
public class WorkArrangeFragment$$ViewBinder<T extends com.brileto.www.ui.loveread.fragment.WorkArrangeFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.irc_work_arrange, "field 'mIRecyclerView'");
    target.mIRecyclerView = finder.castView(view, R.id.irc_work_arrange, "field 'mIRecyclerView'");
  }

  @Override
  public void unbind(T target) {
    // Clears the reference so the fragment keeps no view after unbinding.
    target.mIRecyclerView = null;
  }
}

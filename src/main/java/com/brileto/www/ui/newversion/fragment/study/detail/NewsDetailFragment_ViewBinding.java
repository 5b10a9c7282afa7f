/*
 * Fills the fragment's iRecyclerView from the view with id irc_news_detail and clears it on
 * unbind. Because unbind nulls the target, a second unbind throws IllegalStateException.
 */
package com.brileto.www.ui.newversion.fragment.study.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class NewsDetailFragment_ViewBinding<T extends NewsDetailFragment> implements Unbinder {
  protected T target;

  public NewsDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.iRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_news_detail, "field 'iRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iRecyclerView = null;

    this.target = null;
  }
}

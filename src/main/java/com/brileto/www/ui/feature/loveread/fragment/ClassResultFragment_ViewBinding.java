/*
 * Fills ClassResultFragment's list and date fields from the inflated view and clears them in
 * unbind, which throws if it is called a second time.
 */
package com.brileto.www.ui.feature.loveread.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

/**
 * Binds the list and the date line of fragment_classresult; binding fails if either id is missing.
 */
public class ClassResultFragment_ViewBinding<T extends ClassResultFragment> implements Unbinder {
  protected T target;

  public ClassResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The view with id irc_read_count must be an IRecyclerView, or the cast check fails.
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_read_count, "field 'mIRecyclerView'", IRecyclerView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so this catches a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIRecyclerView = null;
    target.tv_date = null;

    this.target = null;
  }
}

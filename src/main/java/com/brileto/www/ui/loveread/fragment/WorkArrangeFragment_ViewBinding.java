/*
 * Binds the fragment's recycler view by id when constructed and clears it on unbind, holding the
 * fragment until then.
 */
package com.brileto.www.ui.loveread.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class WorkArrangeFragment_ViewBinding<T extends WorkArrangeFragment> implements Unbinder {
  protected T target;

  public WorkArrangeFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_work_arrange, "field 'mIRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIRecyclerView = null;

    this.target = null;
  }
}

/*
 * Binds EagleSoundListFragment's list and its empty-state layout (id rl_empty, field rlEmpty), and
 * clears both on unbind. A missing id or a wrong view type throws at bind time.
 */
package com.brileto.www.ui.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class EagleSoundListFragment_ViewBinding<T extends EagleSoundListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public EagleSoundListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.rlEmpty = null;

    this.target = null;
  }
}

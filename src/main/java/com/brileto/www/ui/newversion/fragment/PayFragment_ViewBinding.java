/*
 * Generated ButterKnife binding that sets PayFragment's irecyclerView from the inflated view and
 * clears it on unbind.
 */
package com.brileto.www.ui.newversion.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class PayFragment_ViewBinding<T extends PayFragment> implements Unbinder {
  protected T target;

  public PayFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when R.id.irecyclerView is absent or is not an IRecyclerView.
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irecyclerView = null;

    this.target = null;
  }
}

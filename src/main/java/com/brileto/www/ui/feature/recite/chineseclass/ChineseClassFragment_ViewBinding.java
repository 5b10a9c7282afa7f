/*
 * ButterKnife-style binder that fills and clears the fragment's recycler view field by view id.
 */
package com.brileto.www.ui.feature.recite.chineseclass;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class ChineseClassFragment_ViewBinding<T extends ChineseClassFragment> implements Unbinder {
  protected T target;

  public ChineseClassFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view is not an
    // IRecyclerView.
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind is rejected because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irecyclerView = null;

    this.target = null;
  }
}

/*
 * Looks up the fragment's irecyclerView and rlEmpty by id in the given view when constructed, and
 * clears both fields on unbind. findRequiredViewAsType fails if a view is missing or of another
 * type.
 */
package com.brileto.www.ui.feature.mine.myorder.ordernew.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class ForGoodsFragment_ViewBinding<T extends ForGoodsFragment> implements Unbinder {
  protected T target;

  public ForGoodsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, so it must run once; ForGoodsFragment nulls its Unbinder after
    // calling it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irecyclerView = null;
    target.rlEmpty = null;

    this.target = null;
  }
}

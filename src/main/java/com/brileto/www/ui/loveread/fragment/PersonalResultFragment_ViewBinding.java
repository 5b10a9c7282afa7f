/*
 * Binds the fragment's list view from its layout and clears it on unbind; a second unbind throws,
 * because the target is already null.
 */
package com.brileto.www.ui.loveread.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class PersonalResultFragment_ViewBinding<T extends PersonalResultFragment> implements Unbinder {
  protected T target;

  public PersonalResultFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not an IRecyclerView.
    target.mIRecyclerView = Utils.findRequiredViewAsType(source, R.id.irc_personal_result, "field 'mIRecyclerView'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIRecyclerView = null;

    this.target = null;
  }
}

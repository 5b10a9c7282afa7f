/*
 * Binds ShowFragment's single list field and nulls it on unbind. The field is declared as a plain
 * RecyclerView, so any RecyclerView subclass in the layout passes the type check. A second unbind
 * throws.
 */
package com.brileto.www.ui.feature.recite.chineseclass.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

/**
 * Fills irecyclerView from fragment_show; binding fails if the id is missing.
 */
public class ShowFragment_ViewBinding<T extends ShowFragment> implements Unbinder {
  protected T target;

  public ShowFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irecyclerView = null;

    this.target = null;
  }
}

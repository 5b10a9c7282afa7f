/*
 * Looks up the toolbar and the list view by id in the given view tree and assigns them straight
 * into the target ReadZoneActivity's fields, so those fields cannot be private. unbind clears both
 * fields and drops the target, and a second call throws IllegalStateException.
 */
package com.brileto.www.ui.feature.mine;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class ReadZoneActivity_ViewBinding<T extends ReadZoneActivity> implements Unbinder {
  protected T target;

  public ReadZoneActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.irc_readzone = Utils.findRequiredViewAsType(source, R.id.irc_readzone, "field 'irc_readzone'", IRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.irc_readzone = null;

    this.target = null;
  }
}

/*
 * Assigns the exchange screen's back icon, record list and empty-state layout from the inflated
 * layout, failing at once if any id is missing. Unbind nulls them again so the activity no longer
 * holds its views.
 */
package com.brileto.www.ui.feature.aidou.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class ExchangeActivity_ViewBinding<T extends ExchangeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ExchangeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ImageView.class);
    target.irc_exchange = Utils.findRequiredViewAsType(source, R.id.irc_exchange, "field 'irc_exchange'", IRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.irc_exchange = null;
    target.rlEmpty = null;

    this.target = null;
  }
}

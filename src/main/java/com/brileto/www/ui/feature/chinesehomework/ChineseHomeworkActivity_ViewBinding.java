/*
 * Binds ChineseHomeworkActivity's list, empty view and back layout, and routes taps on the back
 * layout to onViewClicked. The tapped view is kept in viewLlBack so unbind can remove its listener
 * after clearing the three fields and the held activity.
 */
package com.brileto.www.ui.feature.chinesehomework;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class ChineseHomeworkActivity_ViewBinding<T extends ChineseHomeworkActivity> implements Unbinder {
  protected T target;

  private View viewLlBack;

  public ChineseHomeworkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    View view;
    // Lookup and type check are split: findRequiredView returns the plain view, which then
    // receives the click listener, and castView types it for the field.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
    target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
    viewLlBack = view;
    // DebouncingOnClickListener ignores a click that follows another before it re-enables, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.irecyclerView = null;
    target.rlEmpty = null;
    target.llBack = null;

    // Removing the listener stops the click handler from keeping the activity reachable after
    // unbind.
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;

    this.target = null;
  }
}

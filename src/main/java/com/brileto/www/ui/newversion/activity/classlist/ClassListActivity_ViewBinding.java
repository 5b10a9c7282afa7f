/*
 * Binds ClassListActivity's back icon, recycler view and rl3 by id, and routes back clicks to
 * onViewClicked along with the clicked view; unbind clears the three fields and the listener.
 */
package com.brileto.www.ui.newversion.activity.classlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class ClassListActivity_ViewBinding<T extends ClassListActivity> implements Unbinder {
  protected T target;

  private View view2131231100;

  @UiThread
  public ClassListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if iv_back is absent; the view is kept in view2131231100 so that
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed along so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.irecyclerView = null;
    target.rl3 = null;

    view2131231100.setOnClickListener(null);
    view2131231100 = null;

    this.target = null;
  }
}

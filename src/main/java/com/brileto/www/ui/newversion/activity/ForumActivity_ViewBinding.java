/*
 * Binds ForumActivity's toolbar field to the view with id toolbar as an ImageView, and unbind sets
 * it back to null.
 */
package com.brileto.www.ui.newversion.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class ForumActivity_ViewBinding<T extends ForumActivity> implements Unbinder {
  protected T target;

  public ForumActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at bind time if the view is absent or is not an ImageView.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Repeated unbind throws, because target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;

    this.target = null;
  }
}

/*
 * Sets MainActivity_new's tabLayout to the CommonTabLayout with id tab_layout in the source view,
 * and nulls it in unbind.
 */
package com.brileto.www.ui.newversion;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.brileto.www.R;

public class MainActivity_new_ViewBinding<T extends MainActivity_new> implements Unbinder {
  protected T target;

  public MainActivity_new_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if tab_layout is absent or of another type.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", CommonTabLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;

    this.target = null;
  }
}

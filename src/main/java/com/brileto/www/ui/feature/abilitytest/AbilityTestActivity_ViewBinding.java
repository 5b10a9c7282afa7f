/*
 * Binds the three views that AbilityTestActivity uses from its layout into the activity's
 * package-visible fields, and clears them again on unbind.
 */
package com.brileto.www.ui.feature.abilitytest;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class AbilityTestActivity_ViewBinding<T extends AbilityTestActivity> implements Unbinder {
  protected T target;

  public AbilityTestActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given type; the quoted field name is
    // used in the error when a required view is missing.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ImageView.class);
    target.irc_ability_test = Utils.findRequiredViewAsType(source, R.id.irc_ability_test, "field 'irc_ability_test'", IRecyclerView.class);
    target.bt_test = Utils.findRequiredViewAsType(source, R.id.bt_test, "field 'bt_test'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.irc_ability_test = null;
    target.bt_test = null;
  }
}

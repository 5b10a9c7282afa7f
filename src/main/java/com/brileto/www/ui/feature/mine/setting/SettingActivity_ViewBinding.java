/*
 * Fills SettingActivity's ten view fields, the toolbar plus the rows and texts of the settings
 * list, from its layout, and clears them on unbind. Every lookup goes through
 * Utils.findRequiredViewAsType, which throws IllegalStateException with the field name if an id is
 * absent or the view has another type. A layout edit that drops one of these ids therefore fails
 * when the activity binds.
 */
package com.brileto.www.ui.feature.mine.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  public SettingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The field name mToolbar differs from its id toolbar; only the id has to exist in the layout.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.ll_feedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'll_feedback'", LinearLayout.class);
    target.ll_clear_cache = Utils.findRequiredViewAsType(source, R.id.ll_clear_cache, "field 'll_clear_cache'", LinearLayout.class);
    // tv_cacheSize and tv_version are TextViews while the rows around them are LinearLayouts; each
    // declared type must match the view in the layout.
    target.tv_cacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cacheSize, "field 'tv_cacheSize'", TextView.class);
    target.ll_login_out = Utils.findRequiredViewAsType(source, R.id.ll_login_out, "field 'll_login_out'", LinearLayout.class);
    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.ll_change_pwd = Utils.findRequiredViewAsType(source, R.id.ll_change_pwd, "field 'll_change_pwd'", LinearLayout.class);
    target.ll_help = Utils.findRequiredViewAsType(source, R.id.ll_help, "field 'll_help'", LinearLayout.class);
    target.ll_version_update = Utils.findRequiredViewAsType(source, R.id.ll_version_update, "field 'll_version_update'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind, so a repeat call throws instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every bound field on unbind so the activity no longer holds its views after it is
    // gone.
    target.mToolbar = null;
    target.ll_feedback = null;
    target.ll_clear_cache = null;
    target.tv_cacheSize = null;
    target.ll_login_out = null;
    target.ll_about = null;
    target.tv_version = null;
    target.ll_change_pwd = null;
    target.ll_help = null;
    target.ll_version_update = null;

    // Cleared after the fields, so the next unbind hits the check above.
    this.target = null;
  }
}

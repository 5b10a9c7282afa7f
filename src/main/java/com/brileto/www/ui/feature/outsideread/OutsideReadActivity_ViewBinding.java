/*
 * Fills the view fields of an OutsideReadActivity from a root view, and later clears them, in the
 * Unbinder form that ButterKnife uses. The constructor looks up fifteen views by id and writes
 * each into a field of the target, with no click listeners attached. unbind nulls the same fields
 * and the stored target. It may run only once: a second call throws.
 */
package com.brileto.www.ui.feature.outsideread;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;
import com.brileto.www.widget.MessageEditText;

/**
 * T allows the binding to serve OutsideReadActivity or any subclass of it, and target holds the
 * activity only from construction until unbind.
 */
public class OutsideReadActivity_ViewBinding<T extends OutsideReadActivity> implements Unbinder {
  protected T target;

  /**
   * source is the root that every id is searched under. Each findRequiredViewAsType call throws if
   * its id is missing or the view has a different type, so the layout must contain all fifteen ids
   * with matching view classes. The quoted description names the field in that error.
   */
  public OutsideReadActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rl_readtask = Utils.findRequiredViewAsType(source, R.id.rl_readtask, "field 'rl_readtask'", RelativeLayout.class);
    target.rl_abilityceping = Utils.findRequiredViewAsType(source, R.id.rl_abilityceping, "field 'rl_abilityceping'", RelativeLayout.class);
    target.rl_readshare = Utils.findRequiredViewAsType(source, R.id.rl_readshare, "field 'rl_readshare'", RelativeLayout.class);
    target.iv_bg_readtask = Utils.findRequiredViewAsType(source, R.id.iv_bg_readtask, "field 'iv_bg_readtask'", ImageView.class);
    target.iv_bg_abilityceping = Utils.findRequiredViewAsType(source, R.id.iv_bg_abilityceping, "field 'iv_bg_abilityceping'", ImageView.class);
    target.iv_bg_readshare = Utils.findRequiredViewAsType(source, R.id.iv_bg_readshare, "field 'iv_bg_readshare'", ImageView.class);
    target.irc_readshare = Utils.findRequiredViewAsType(source, R.id.irc_readshare, "field 'irc_readshare'", IRecyclerView.class);
    target.rl_foot_bar = Utils.findRequiredViewAsType(source, R.id.rl_foot_bar, "field 'rl_foot_bar'", RelativeLayout.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'",MessageEditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.ll_ability_test = Utils.findRequiredViewAsType(source, R.id.ll_ability_test, "field 'll_ability_test'", LinearLayout.class);
    target.ll_read_share = Utils.findRequiredViewAsType(source, R.id.ll_read_share, "field 'll_read_share'", LinearLayout.class);
    target.iv_type =Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_type =Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.toolbar =Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and checking it for null makes a repeated unbind throw
    // IllegalStateException instead of quietly running again.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_readtask = null;
    target.rl_abilityceping = null;
    target.rl_readshare = null;
    target.iv_bg_readtask =null;
    target.iv_bg_abilityceping =null;
    target.iv_bg_readshare =null;
    target.irc_readshare = null;
    target.rl_foot_bar = null;
    target.et_message = null;
    target.tv_send = null;
    target.ll_ability_test = null;
    target.ll_read_share = null;
    target.iv_type =  null;
    target.tv_type = null;
    target.toolbar =null;
    // Clearing target last is what arms the null check above for any later call.
    this.target = null;
  }
}

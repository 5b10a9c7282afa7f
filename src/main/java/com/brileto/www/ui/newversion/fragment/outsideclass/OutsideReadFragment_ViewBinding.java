/*
 * Connects an OutsideReadFragment to the views in its inflated layout. The constructor looks up
 * seventeen views by resource id and stores each one in a field of the fragment, with the view
 * type checked. unbind() later sets those same fields back to null. The fragment depends on a
 * single call order: create the binding once the layout exists, then call unbind() once when the
 * view is torn down.
 */
package com.brileto.www.ui.newversion.fragment.outsideclass;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;
import com.brileto.www.widget.MessageEditText;

public class OutsideReadFragment_ViewBinding<T extends OutsideReadFragment> implements Unbinder {
  /**
   * The fragment whose fields receive the views. unbind() sets it to null, which is how a second
   * unbind() call is detected.
   */
  protected T target;

  /**
   * Each lookup searches source for the given id and casts the result to the stated class. If a
   * view is missing or has the wrong type, Butter Knife throws an IllegalStateException that
   * quotes the field description, so the layout must contain all seventeen ids.
   */
  public OutsideReadFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rp_activity = Utils.findRequiredViewAsType(source, R.id.rp_activity, "field 'rp_activity'", RollPagerView.class);
    target.rl_readtask = Utils.findRequiredViewAsType(source, R.id.rl_readtask, "field 'rl_readtask'", RelativeLayout.class);
    target.rl_abilityceping = Utils.findRequiredViewAsType(source, R.id.rl_abilityceping, "field 'rl_abilityceping'", RelativeLayout.class);
    target.rl_readshare = Utils.findRequiredViewAsType(source, R.id.rl_readshare, "field 'rl_readshare'", RelativeLayout.class);
    target.iv_bg_readtask = Utils.findRequiredViewAsType(source, R.id.iv_bg_readtask, "field 'iv_bg_readtask'", ImageView.class);
    target.iv_bg_abilityceping = Utils.findRequiredViewAsType(source, R.id.iv_bg_abilityceping, "field 'iv_bg_abilityceping'", ImageView.class);
    target.iv_bg_readshare = Utils.findRequiredViewAsType(source, R.id.iv_bg_readshare, "field 'iv_bg_readshare'", ImageView.class);
    target.irc_readshare = Utils.findRequiredViewAsType(source, R.id.irc_readshare, "field 'irc_readshare'", IRecyclerView.class);
    target.rl_foot_bar = Utils.findRequiredViewAsType(source, R.id.rl_foot_bar, "field 'rl_foot_bar'", RelativeLayout.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", MessageEditText.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.ll_ability_test = Utils.findRequiredViewAsType(source, R.id.ll_ability_test, "field 'll_ability_test'", LinearLayout.class);
    target.ll_read_share = Utils.findRequiredViewAsType(source, R.id.ll_read_share, "field 'll_read_share'", LinearLayout.class);
    target.iv_type = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'iv_type'", ImageView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // The field name and the id differ here: the field is mViewFlipper and the layout id is
    // viewFlipper. Renaming one does not rename the other.
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'mViewFlipper'", ViewFlipper.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind() a second time finds target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rp_activity = null;
    target.rl_readtask = null;
    target.rl_abilityceping = null;
    target.rl_readshare = null;
    target.iv_bg_readtask = null;
    target.iv_bg_abilityceping = null;
    target.iv_bg_readshare = null;
    target.irc_readshare = null;
    target.rl_foot_bar = null;
    target.et_message = null;
    target.tv_send = null;
    target.ll_ability_test = null;
    target.ll_read_share = null;
    target.iv_type = null;
    target.tv_type = null;
    target.mViewFlipper = null;
    target.toolbar = null;

    // Dropping the reference lets the fragment be collected and makes any further unbind() call
    // fail at the check above.
    this.target = null;
  }
}

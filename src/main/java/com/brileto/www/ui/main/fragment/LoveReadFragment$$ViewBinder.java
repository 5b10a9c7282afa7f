/*
 * Looks up each view that LoveReadFragment uses by its resource id in the given source, casts it
 * to the field's declared type and stores it in the matching fragment field. unbind later sets
 * those same fields back to null. bind has to run before the fragment reads any of these fields. A
 * layout that lacks one of the ids, or uses a different widget class for it, fails inside bind and
 * not later at first use. The quoted text passed with each call names the field in that failure's
 * message.
 */
package com.brileto.www.ui.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;
import com.brileto.www.widget.MessageEditText;

/**
 * The type parameter lets one binder serve LoveReadFragment and its subclasses, because it only
 * writes fields declared on LoveReadFragment itself.
 */
public class LoveReadFragment$$ViewBinder<T extends LoveReadFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a find-then-cast pair that reuses the single local view. The finder decides how
   * to search source, for example a root view, and castView converts the found view to the
   * declared type of the field being assigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rp_activity, "field 'rp_activity'");
    target.rp_activity = finder.castView(view, R.id.rp_activity, "field 'rp_activity'");
    view = finder.findRequiredView(source, R.id.rl_readtask, "field 'rl_readtask'");
    target.rl_readtask = finder.castView(view, R.id.rl_readtask, "field 'rl_readtask'");
    view = finder.findRequiredView(source, R.id.rl_abilityceping, "field 'rl_abilityceping'");
    target.rl_abilityceping = finder.castView(view, R.id.rl_abilityceping, "field 'rl_abilityceping'");
    view = finder.findRequiredView(source, R.id.rl_readshare, "field 'rl_readshare'");
    target.rl_readshare = finder.castView(view, R.id.rl_readshare, "field 'rl_readshare'");
    view = finder.findRequiredView(source, R.id.rl_home_work, "field 'rl_home_work'");
    target.rl_home_work = finder.castView(view, R.id.rl_home_work, "field 'rl_home_work'");
    view = finder.findRequiredView(source, R.id.iv_bg_homework, "field 'iv_bg_homework'");
    target.iv_bg_homework = finder.castView(view, R.id.iv_bg_homework, "field 'iv_bg_homework'");
    view = finder.findRequiredView(source, R.id.iv_bg_readtask, "field 'iv_bg_readtask'");
    target.iv_bg_readtask = finder.castView(view, R.id.iv_bg_readtask, "field 'iv_bg_readtask'");
    view = finder.findRequiredView(source, R.id.iv_bg_abilityceping, "field 'iv_bg_abilityceping'");
    target.iv_bg_abilityceping = finder.castView(view, R.id.iv_bg_abilityceping, "field 'iv_bg_abilityceping'");
    view = finder.findRequiredView(source, R.id.iv_bg_readshare, "field 'iv_bg_readshare'");
    target.iv_bg_readshare = finder.castView(view, R.id.iv_bg_readshare, "field 'iv_bg_readshare'");
    view = finder.findRequiredView(source, R.id.irc_readshare, "field 'irc_readshare'");
    target.irc_readshare = finder.castView(view, R.id.irc_readshare, "field 'irc_readshare'");
    view = finder.findRequiredView(source, R.id.iv_mine, "field 'iv_mine'");
    target.iv_mine = finder.castView(view, R.id.iv_mine, "field 'iv_mine'");
    view = finder.findRequiredView(source, R.id.iv_msg, "field 'iv_msg'");
    target.iv_msg = finder.castView(view, R.id.iv_msg, "field 'iv_msg'");
    view = finder.findRequiredView(source, R.id.rl_foot_bar, "field 'rl_foot_bar'");
    target.rl_foot_bar = finder.castView(view, R.id.rl_foot_bar, "field 'rl_foot_bar'");
    view = finder.findRequiredView(source, R.id.et_message, "field 'et_message'");
    target.et_message = finder.castView(view, R.id.et_message, "field 'et_message'");
    view = finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = finder.castView(view, R.id.tv_send, "field 'tv_send'");
    view = finder.findRequiredView(source, R.id.ll_ability_test, "field 'll_ability_test'");
    target.ll_ability_test = finder.castView(view, R.id.ll_ability_test, "field 'll_ability_test'");
    view = finder.findRequiredView(source, R.id.ll_read_share, "field 'll_read_share'");
    target.ll_read_share = finder.castView(view, R.id.ll_read_share, "field 'll_read_share'");
    view = finder.findRequiredView(source, R.id.iv_type, "field 'iv_type'");
    target.iv_type = finder.castView(view, R.id.iv_type, "field 'iv_type'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.tv_type = finder.castView(view, R.id.tv_type, "field 'tv_type'");
    // The id viewFlipper feeds the field mViewFlipper. The descriptive string follows the field
    // name, not the id, so error messages name mViewFlipper.
    view = finder.findRequiredView(source, R.id.viewFlipper, "field 'mViewFlipper'");
    target.mViewFlipper = finder.castView(view, R.id.viewFlipper, "field 'mViewFlipper'");
  }

  /**
   * Clears all 20 fields that bind assigned, in the same order. After this call the fragment no
   * longer holds references into the view hierarchy it was bound to, and any field access before
   * the next bind sees null.
   */
  @Override public void unbind(T target) {
    target.rp_activity = null;
    target.rl_readtask = null;
    target.rl_abilityceping = null;
    target.rl_readshare = null;
    target.rl_home_work = null;
    target.iv_bg_homework = null;
    target.iv_bg_readtask = null;
    target.iv_bg_abilityceping = null;
    target.iv_bg_readshare = null;
    target.irc_readshare = null;
    target.iv_mine = null;
    target.iv_msg = null;
    target.rl_foot_bar = null;
    target.et_message = null;
    target.tv_send = null;
    target.ll_ability_test = null;
    target.ll_read_share = null;
    target.iv_type = null;
    target.tv_type = null;
    target.mViewFlipper = null;
  }
}

/*
 * Binds the fragment's view fields to views found by ID in the inflated layout, and clears them
 * again on unbind. The constructor looks up each of the seven IDs with findRequiredViewAsType,
 * which fails if a view is missing or has the wrong type. unbind nulls the same fields and drops
 * the target.
 */
package com.brileto.www.ui.feature.home;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class AiDoMallFragment_ViewBinding<T extends AiDoMallFragment> implements Unbinder {
  protected T target;

  public AiDoMallFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSpinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'mSpinner'", AppCompatSpinner.class);
    target.irc_gift = Utils.findRequiredViewAsType(source, R.id.irc_gift, "field 'irc_gift'", IRecyclerView.class);
    target.tv_aidou_num = Utils.findRequiredViewAsType(source, R.id.tv_aidou_num, "field 'tv_aidou_num'", TextView.class);
    target.ll_exchange = Utils.findRequiredViewAsType(source, R.id.ll_exchange, "field 'll_exchange'", LinearLayout.class);
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", ImageView.class);
    target.ll_aidou = Utils.findRequiredViewAsType(source, R.id.ll_aidou, "field 'll_aidou'", LinearLayout.class);
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSpinner = null;
    target.irc_gift = null;
    target.tv_aidou_num = null;
    target.ll_exchange = null;
    target.iv_help = null;
    target.ll_aidou = null;
    target.rl_empty = null;

    this.target = null;
  }
}

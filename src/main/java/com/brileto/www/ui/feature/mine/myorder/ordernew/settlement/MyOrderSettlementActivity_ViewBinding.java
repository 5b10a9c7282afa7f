/*
 * Connects a MyOrderSettlementActivity to the views inside a root view. The constructor looks up
 * each required view by id and stores it, cast to its type, in one of fifteen target fields. Six
 * clickable views also get a listener that forwards to target.onViewClicked: the two payment rows,
 * the pay button, the back image, the message row and the no-address row. Each of these six views
 * is also kept in a private field. Call unbind once when the views are no longer needed: it clears
 * the target fields and the six listeners, then drops target, so a second call throws.
 */
package com.brileto.www.ui.feature.mine.myorder.ordernew.settlement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class MyOrderSettlementActivity_ViewBinding<T extends MyOrderSettlementActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared only by unbind, so null here means the bindings are already
   * gone.
   */
  protected T target;

  /**
   * This and the next five view fields hold the clickable views only so that unbind can remove the
   * listeners set on them.
   */
  private View view2131231220;

  private View view2131231287;

  private View view2131230832;

  private View view2131231100;

  private View view2131231446;

  private View view2131231417;

  /**
   * Each findRequiredView or findRequiredViewAsType call throws if the id is missing from source,
   * with the description string naming the field in the message, so the layout must contain every
   * id used below.
   */
  public MyOrderSettlementActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable lookup, and copied into its own field before the
    // next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_aliPay, "field 'llAliPay' and method 'onViewClicked'");
    target.llAliPay = Utils.castView(view, R.id.ll_aliPay, "field 'llAliPay'", LinearLayout.class);
    view2131231220 = view;
    // The debouncing base listener filters out rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked, so the activity must tell the clicks
        // apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wechat_pay, "field 'llWechatPay' and method 'onViewClicked'");
    target.llWechatPay = Utils.castView(view, R.id.ll_wechat_pay, "field 'llWechatPay'", LinearLayout.class);
    view2131231287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These payment images are only looked up and cast, with no click handling, so they need no
    // stored view field.
    target.iv_ali_pay = Utils.findRequiredViewAsType(source, R.id.iv_ali_pay, "field 'iv_ali_pay'", ImageView.class);
    target.iv_wetchat_pay = Utils.findRequiredViewAsType(source, R.id.iv_wetchat_pay, "field 'iv_wetchat_pay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_pay, "field 'btPay' and method 'onViewClicked'");
    target.btPay = Utils.castView(view, R.id.bt_pay, "field 'btPay'", Button.class);
    view2131230832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_msg, "field 'rlMsg' and method 'onViewClicked'");
    // castView throws if the view with this id is not a LinearLayout, so the field type and the
    // layout must agree.
    target.rlMsg = Utils.castView(view, R.id.rl_msg, "field 'rlMsg'", LinearLayout.class);
    view2131231446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views that the activity fills with the address, the book list and the three
    // price totals.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvBookPrice = Utils.findRequiredViewAsType(source, R.id.tv_bookPrice, "field 'tvBookPrice'", TextView.class);
    target.tvDeliverPrice = Utils.findRequiredViewAsType(source, R.id.tv_deliverPrice, "field 'tvDeliverPrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_totalPrice, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address_no, "field 'rlAddressNo' and method 'onViewClicked'");
    target.rlAddressNo = Utils.castView(view, R.id.rl_address_no, "field 'rlAddressNo'", RelativeLayout.class);
    view2131231417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field stops the activity from holding views after unbind.
    target.llAliPay = null;
    target.llWechatPay = null;
    target.iv_ali_pay = null;
    target.iv_wetchat_pay = null;
    target.btPay = null;
    target.ivBack = null;
    target.rlMsg = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.recyclerView = null;
    target.tvBookPrice = null;
    target.tvDeliverPrice = null;
    target.tvTotalPrice = null;
    target.rlAddressNo = null;

    // Each anonymous listener captures target, so removing the listeners also drops the views'
    // references to the activity.
    view2131231220.setOnClickListener(null);
    view2131231220 = null;
    view2131231287.setOnClickListener(null);
    view2131231287 = null;
    view2131230832.setOnClickListener(null);
    view2131230832 = null;
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;

    // Marks the bindings as cleared for the guard above.
    this.target = null;
  }
}

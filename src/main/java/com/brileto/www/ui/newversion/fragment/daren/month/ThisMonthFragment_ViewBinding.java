/*
 * Connects ThisMonthFragment's annotated fields and click handler to the views of an inflated
 * layout, and later undoes that connection. The constructor looks up each id in the source view
 * and assigns the view to the fragment. The four button views also get a click listener that
 * forwards to onViewClicked. unbind clears every field, removes those listeners and drops the
 * target, so it can run only once per binding.
 */
package com.brileto.www.ui.newversion.fragment.daren.month;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class ThisMonthFragment_ViewBinding<T extends ThisMonthFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Button views are kept here, apart from the fragment's fields, so unbind can still remove their
   * listeners after those fields are cleared.
   */
  private View tvBeyondView;

  private View tvStickView;

  private View tvRegisterView;

  private View tvActionView;

  @UiThread
  public ThisMonthFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws IllegalStateException with the quoted field
    // name, so the layout and the fields must match.
    target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
    target.tvRank1 = Utils.findRequiredViewAsType(source, R.id.tv_rank1, "field 'tvRank1'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvRank2 = Utils.findRequiredViewAsType(source, R.id.tv_rank2, "field 'tvRank2'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
    target.tvRank3 = Utils.findRequiredViewAsType(source, R.id.tv_rank3, "field 'tvRank3'", TextView.class);
    target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
    target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);
    target.tvRank4 = Utils.findRequiredViewAsType(source, R.id.tv_rank4, "field 'tvRank4'", TextView.class);
    target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
    target.rl01 = Utils.findRequiredViewAsType(source, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
    target.rl02 = Utils.findRequiredViewAsType(source, R.id.rl_02, "field 'rl02'", RelativeLayout.class);
    target.rl03 = Utils.findRequiredViewAsType(source, R.id.rl_03, "field 'rl03'", RelativeLayout.class);
    target.rl04 = Utils.findRequiredViewAsType(source, R.id.rl_04, "field 'rl04'", RelativeLayout.class);
    // Clickable views are found first as a plain View and then cast, so an error message can name
    // both the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_beyond, "field 'tvBeyond' and method 'onViewClicked'");
    target.tvBeyond = Utils.castView(view, R.id.tv_beyond, "field 'tvBeyond'", TextView.class);
    tvBeyondView = view;
    // The debouncing listener ignores clicks that arrive too quickly after a previous one, which
    // guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stick, "field 'tvStick' and method 'onViewClicked'");
    target.tvStick = Utils.castView(view, R.id.tv_stick, "field 'tvStick'", TextView.class);
    tvStickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    tvActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Enforces single use, since target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields means the fragment no longer holds these views once they are released.
    target.tvName1 = null;
    target.tvRank1 = null;
    target.tvContent1 = null;
    target.tvName2 = null;
    target.tvRank2 = null;
    target.tvContent2 = null;
    target.tvName3 = null;
    target.tvRank3 = null;
    target.tvContent3 = null;
    target.tvName4 = null;
    target.tvRank4 = null;
    target.tvContent4 = null;
    target.rl01 = null;
    target.rl02 = null;
    target.rl03 = null;
    target.rl04 = null;
    target.tvBeyond = null;
    target.tvStick = null;
    target.tvRegister = null;
    target.tvAction = null;

    // Removing the listeners means the views no longer reach the fragment through onViewClicked.
    tvBeyondView.setOnClickListener(null);
    tvBeyondView = null;
    tvStickView.setOnClickListener(null);
    tvStickView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvActionView.setOnClickListener(null);
    tvActionView = null;

    this.target = null;
  }
}

/*
 * Wires the fragment's view fields to views in an inflated layout and sends clicks on the three
 * template text views to the fragment's onViewClicked. The constructor looks up each view by id
 * and casts it to the field's type. Utils.findRequiredView throws when an id is absent from
 * source, and its description string names the field in the error. The three clickable views are
 * also kept here, so unbind can detach their listeners after the fragment's fields are nulled.
 * unbind clears every field, the listeners and the target, and a second unbind throws
 * IllegalStateException.
 */
package com.brileto.www.ui.feature.bookdetail.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;
import com.brileto.www.widget.NotCopyEditText;

public class BookCheckFragment_ViewBinding<T extends BookCheckFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * Kept only for unbind: the matching fragment field refers to the same view but is nulled before
   * the listeners are removed.
   */
  private View tvTemplate01View;

  private View tvTemplate02View;

  private View tvTemplate03View;

  public BookCheckFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found untyped, cast into its field, remembered,
    // then given a listener.
    View view;
    target.rl_total = Utils.findRequiredViewAsType(source, R.id.rl_total, "field 'rl_total'", RelativeLayout.class);
    target.tv_progress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tv_progress'", TextView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.et_current = Utils.findRequiredViewAsType(source, R.id.et_current, "field 'et_current'", EditText.class);
    // Bound as NotCopyEditText, so a layout view of any other type fails the cast.
    target.et_read = Utils.findRequiredViewAsType(source, R.id.et_read, "field 'et_read'", NotCopyEditText.class);
    target.irc_pic = Utils.findRequiredViewAsType(source, R.id.irc_pic, "field 'irc_pic'", IRecyclerView.class);
    target.iv_select_pic = Utils.findRequiredViewAsType(source, R.id.iv_select_pic, "field 'iv_select_pic'", ImageView.class);
    target.iv_voice_record = Utils.findRequiredViewAsType(source, R.id.iv_voice_record, "field 'iv_voice_record'", ImageView.class);
    target.bt_submit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'bt_submit'", Button.class);
    target.voice_layout = Utils.findRequiredViewAsType(source, R.id.voice_layout, "field 'voice_layout'", RelativeLayout.class);
    target.mIvVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice_image, "field 'mIvVoice'", ImageView.class);
    target.mIvVoiceAnim = Utils.findRequiredViewAsType(source, R.id.iv_voice_image_anim, "field 'mIvVoiceAnim'", ImageView.class);
    target.chat_tv_voice_len = Utils.findRequiredViewAsType(source, R.id.chat_tv_voice_len, "field 'chat_tv_voice_len'", TextView.class);
    target.iv_del = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'iv_del'", ImageView.class);
    target.tvRegisterCount = Utils.findRequiredViewAsType(source, R.id.tv_registerCount, "field 'tvRegisterCount'", TextView.class);
    // The description names both the field and the method, so an error for a missing tv_template01
    // points to both uses.
    view = Utils.findRequiredView(source, R.id.tv_template01, "field 'tvTemplate01' and method 'onViewClicked'");
    target.tvTemplate01 = Utils.castView(view, R.id.tv_template01, "field 'tvTemplate01'", TextView.class);
    tvTemplate01View = view;
    // The debouncing listener ignores repeat clicks in quick succession, so a double tap calls
    // onViewClicked once. The clicked view is passed on so the fragment can tell which template
    // was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same steps as the first template, with the id tv_template02.
    view = Utils.findRequiredView(source, R.id.tv_template02, "field 'tvTemplate02' and method 'onViewClicked'");
    target.tvTemplate02 = Utils.castView(view, R.id.tv_template02, "field 'tvTemplate02'", TextView.class);
    tvTemplate02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Same steps for the third template, tv_template03.
    view = Utils.findRequiredView(source, R.id.tv_template03, "field 'tvTemplate03' and method 'onViewClicked'");
    target.tvTemplate03 = Utils.castView(view, R.id.tv_template03, "field 'tvTemplate03'", TextView.class);
    tvTemplate03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A local copy means the null check and the field writes below use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these lets the views be collected while the fragment itself lives on.
    target.rl_total = null;
    target.tv_progress = null;
    target.tv_total = null;
    target.et_current = null;
    target.et_read = null;
    target.irc_pic = null;
    target.iv_select_pic = null;
    target.iv_voice_record = null;
    target.bt_submit = null;
    target.voice_layout = null;
    target.mIvVoice = null;
    target.mIvVoiceAnim = null;
    target.chat_tv_voice_len = null;
    target.iv_del = null;
    target.tvRegisterCount = null;
    target.tvTemplate01 = null;
    target.tvTemplate02 = null;
    target.tvTemplate03 = null;

    // Listeners are removed through the kept views because the anonymous listeners capture target
    // and would otherwise keep it reachable from the views.
    tvTemplate01View.setOnClickListener(null);
    tvTemplate01View = null;
    tvTemplate02View.setOnClickListener(null);
    tvTemplate02View = null;
    tvTemplate03View.setOnClickListener(null);
    tvTemplate03View = null;

    // Cleared last, which makes any later unbind call fail the guard above.
    this.target = null;
  }
}

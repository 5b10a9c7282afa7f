/*
 * Assigns the four MessageActivity view fields from the inflated layout and nulls them again on
 * unbind. Each lookup uses findRequiredView, so a missing id fails at bind time with the field
 * name in the message. castView then converts the view to the field's declared type.
 */
package com.brileto.www.ui.loveread.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class MessageActivity$$ViewBinder<T extends MessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_has_read, "field 'tv_has_read'");
    target.tv_has_read = finder.castView(view, R.id.tv_has_read, "field 'tv_has_read'");
    view = finder.findRequiredView(source, R.id.irc_message, "field 'irc_message'");
    target.irc_message = finder.castView(view, R.id.irc_message, "field 'irc_message'");
    view = finder.findRequiredView(source, R.id.rl_empty, "field 'rl_empty'");
    target.rl_empty = finder.castView(view, R.id.rl_empty, "field 'rl_empty'");
  }

  @Override
  public void unbind(T target) {
    // Drops the activity's references to the views; the fields stay null until bind runs again.
    target.iv_back = null;
    target.tv_has_read = null;
    target.irc_message = null;
    target.rl_empty = null;
  }
}

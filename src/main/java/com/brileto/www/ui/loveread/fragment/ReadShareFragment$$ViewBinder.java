/*
 * Older-style Butter Knife binder for ReadShareFragment. bind looks up four required views in the
 * source (the list, the footer bar, the message field and the send label) and casts each one into
 * the fragment's field. unbind nulls the same four fields. It keeps no state of its own, so unbind
 * can run more than once.
 */
package com.brileto.www.ui.loveread.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;
import com.brileto.www.widget.MessageEditText;

public class ReadShareFragment$$ViewBinder<T extends com.brileto.www.ui.loveread.fragment.ReadShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up and then cast in two separate steps; both calls fail with the quoted
    // field name if the view is missing or has the wrong type.
    view = (View) finder.findRequiredView(source, R.id.irc_readshare, "field 'mIRecyclerView'");
    target.mIRecyclerView = (IRecyclerView) finder.castView(view, R.id.irc_readshare, "field 'mIRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.rl_foot_bar, "field 'rl_foot_bar'");
    target.rl_foot_bar = (RelativeLayout) finder.castView(view, R.id.rl_foot_bar, "field 'rl_foot_bar'");
    view = (View) finder.findRequiredView(source, R.id.et_message, "field 'et_message'");
    target.et_message = (MessageEditText) finder.castView(view, R.id.et_message, "field 'et_message'");
    view = (View) finder.findRequiredView(source, R.id.tv_send, "field 'tv_send'");
    target.tv_send = (TextView) finder.castView(view, R.id.tv_send, "field 'tv_send'");
  }

  @Override public void unbind(T target) {
    target.mIRecyclerView = null;
    target.rl_foot_bar = null;
    target.et_message = null;
    target.tv_send = null;
  }
}

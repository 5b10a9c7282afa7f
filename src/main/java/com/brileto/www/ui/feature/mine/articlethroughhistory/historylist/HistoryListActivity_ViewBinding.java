/*
 * Binds HistoryListActivity's back arrow, three article texts and question pager from the layout,
 * and clears them on unbind. Each lookup throws, naming the field, if its id is missing or the
 * view has another type.
 */
package com.brileto.www.ui.feature.mine.articlethroughhistory.historylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;

public class HistoryListActivity_ViewBinding<T extends HistoryListActivity> implements Unbinder {
  protected T target;

  public HistoryListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_length = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tv_length'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    // The activity sets the adapter on this pager only after the history request returns.
    target.rpv_question = Utils.findRequiredViewAsType(source, R.id.rpv_question, "field 'rpv_question'", RollPagerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_back = null;
    target.tv_title = null;
    target.tv_length = null;
    target.tv_content = null;
    target.rpv_question = null;

    this.target = null;
  }
}

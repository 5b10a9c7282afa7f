/*
 * Wires a SearchDetialActivity to its layout. Nine view fields are looked up by id and cast to
 * their types. The back image, the category row and the search text each get a debouncing click
 * listener that forwards to the activity's onViewClicked. These three views are also kept in
 * fields so that unbind can detach their listeners after it nulls the activity's fields.
 */
package com.brileto.www.ui.feature.loveread.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class SearchDetialActivity_ViewBinding<T extends SearchDetialActivity> implements Unbinder {
  protected T target;

  private View mRlAllView;

  private View mIvBackView;

  private View mTvSearchView;

  public SearchDetialActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.irc_book_search = Utils.findRequiredViewAsType(source, R.id.irc_book_search, "field 'irc_book_search'", IRecyclerView.class);
    target.ll_cate = Utils.findRequiredViewAsType(source, R.id.ll_cate, "field 'll_cate'", LinearLayout.class);
    View view;
    // The lookup and the cast are separate steps here because the same view is needed both for the
    // field and for attaching the click listener.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rl_all' and method 'onViewClicked'");
    target.rl_all = Utils.castView(view, R.id.rl_all, "field 'rl_all'", RelativeLayout.class);
    mRlAllView = view;
    // DebouncingOnClickListener ignores further clicks on bound views until a reset posted to the
    // main thread has run, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_all = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tv_all'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    mIvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_empty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rl_empty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    mTvSearchView = view;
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
    // A second unbind finds target null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.et_search = null;
    target.irc_book_search = null;
    target.ll_cate = null;
    target.rl_all = null;
    target.tv_all = null;
    target.tv_grade = null;
    target.iv_back = null;
    target.rl_empty = null;
    target.tvSearch = null;

    // Removing the listeners releases the anonymous classes that hold target, so the views no
    // longer point back to the activity.
    mRlAllView.setOnClickListener(null);
    mRlAllView = null;
    mIvBackView.setOnClickListener(null);
    mIvBackView = null;
    mTvSearchView.setOnClickListener(null);
    mTvSearchView = null;

    this.target = null;
  }
}

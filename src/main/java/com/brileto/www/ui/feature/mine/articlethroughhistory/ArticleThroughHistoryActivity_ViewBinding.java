/*
 * Connects the activity's annotated fields to their views inside the given source view and sends
 * back-button clicks to onViewClicked. unbind undoes both steps and clears the target, so a
 * binding can be released only once.
 */
package com.brileto.www.ui.feature.mine.articlethroughhistory;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class ArticleThroughHistoryActivity_ViewBinding<T extends ArticleThroughHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Back-button view kept so that unbind can detach its click listener.
   */
  private View view2131231100;

  @UiThread
  public ArticleThroughHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view ends the constructor with an exception that names the field and the method.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231100 = view;
    // The debouncing listener collapses rapid repeat taps into one call to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.irecyclerView = Utils.findRequiredViewAsType(source, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvNoArticle = Utils.findRequiredViewAsType(source, R.id.tv_no_article, "field 'tvNoArticle'", TextView.class);
    target.rl3 = Utils.findRequiredViewAsType(source, R.id.rl3, "field 'rl3'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.irecyclerView = null;
    target.rl = null;
    target.tvNoArticle = null;
    target.rl3 = null;

    view2131231100.setOnClickListener(null);
    view2131231100 = null;

    this.target = null;
  }
}

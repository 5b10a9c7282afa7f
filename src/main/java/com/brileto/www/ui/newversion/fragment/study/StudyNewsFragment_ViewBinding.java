/*
 * Binds StudyNewsFragment's tvLatest, tvHot and mViewPager fields and sends clicks on the two
 * labels to onViewClicked. The label views are also kept in private fields so that unbind() can
 * remove their listeners after the fragment's own fields have been set to null.
 */
package com.brileto.www.ui.newversion.fragment.study;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;
import com.brileto.www.widget.ChildViewPager;

public class StudyNewsFragment_ViewBinding<T extends StudyNewsFragment> implements Unbinder {
  protected T target;

  /**
   * These are kept separately because target.tvLatest and target.tvHot are already null by the
   * time the listeners are removed.
   */
  private View tvLatestView;
  private View tvHotView;

  public StudyNewsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_latest, "field 'tvLatest' and method 'onViewClicked'");
    target.tvLatest = Utils.castView(view, R.id.tv_latest, "field 'tvLatest'", TextView.class);
    tvLatestView = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has
    // handled the first, so a double tap triggers onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot, "field 'tvHot' and method 'onViewClicked'");
    target.tvHot = Utils.castView(view, R.id.tv_hot, "field 'tvHot'", TextView.class);
    tvHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'mViewPager'", ChildViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLatest = null;
    target.tvHot = null;
    target.mViewPager = null;

    // Removing the listeners breaks the reference from each view back to the fragment held by the
    // anonymous listener.
    tvLatestView.setOnClickListener(null);
    tvLatestView = null;
    tvHotView.setOnClickListener(null);
    tvHotView = null;

    this.target = null;
  }
}

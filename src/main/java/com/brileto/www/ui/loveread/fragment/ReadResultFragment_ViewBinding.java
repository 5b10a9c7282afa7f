package com.brileto.www.ui.loveread.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.www.R;
import com.brileto.www.widget.ChildViewPager;

/**
 * Binds the three view fields of ReadResultFragment by id. Each lookup is required, so a layout
 * without one of these ids fails at bind time.
 */
public class ReadResultFragment$$ViewBinder<T extends com.brileto.www.ui.loveread.fragment.ReadResultFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_latest, "field 'tv_latest'");
    target.tv_latest = (TextView) finder.castView(view, R.id.tv_latest, "field 'tv_latest'");
    view = (View) finder.findRequiredView(source, R.id.tv_hot, "field 'tv_hot'");
    target.tv_hot = (TextView) finder.castView(view, R.id.tv_hot, "field 'tv_hot'");
    view = (View) finder.findRequiredView(source, R.id.vp_detail, "field 'mViewPager'");
    target.mViewPager = (ChildViewPager) finder.castView(view, R.id.vp_detail, "field 'mViewPager'");
  }

  /**
   * Drops the view references so the fragment holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_latest = null;
    target.tv_hot = null;
    target.mViewPager = null;
  }
}

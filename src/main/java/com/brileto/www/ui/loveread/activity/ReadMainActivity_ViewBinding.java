package com.brileto.www.ui.loveread.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class ReadMainActivity$$ViewBinder<T extends com.brileto.www.ui.loveread.activity.ReadMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout. The message names the field so
    // the missing view can be found.
    view = finder.findRequiredView(source, R.id.ll_arrange, "field 'll_arrange'");
    target.ll_arrange = (LinearLayout) finder.castView(view, R.id.ll_arrange, "field 'll_arrange'");
    view = finder.findRequiredView(source, R.id.ll_read, "field 'll_read'");
    target.ll_read = (LinearLayout) finder.castView(view, R.id.ll_read, "field 'll_read'");
    view = finder.findRequiredView(source, R.id.tv_arrange, "field 'tv_arrange'");
    target.tv_arrange = (TextView) finder.castView(view, R.id.tv_arrange, "field 'tv_arrange'");
    view = finder.findRequiredView(source, R.id.tv_read, "field 'tv_read'");
    target.tv_read = (TextView) finder.castView(view, R.id.tv_read, "field 'tv_read'");
    view = finder.findRequiredView(source, R.id.v1, "field 'v1'");
    // v1 and v2 are declared as plain View, so no cast is needed.
    target.v1 = view;
    view = finder.findRequiredView(source, R.id.v2, "field 'v2'");
    target.v2 = view;
    view = finder.findRequiredView(source, R.id.vp, "field 'vp'");
    target.vp = (ViewPager) finder.castView(view, R.id.vp, "field 'vp'");
    view = finder.findRequiredView(source, R.id.tv_choose_time, "field 'tv_choose_time'");
    target.tv_choose_time = (TextView) finder.castView(view, R.id.tv_choose_time, "field 'tv_choose_time'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top'");
    target.rl_top = (RelativeLayout) finder.castView(view, R.id.rl_top, "field 'rl_top'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  @Override
  public void unbind(T target) {
    target.ll_arrange = null;
    target.ll_read = null;
    target.tv_arrange = null;
    target.tv_read = null;
    target.v1 = null;
    target.v2 = null;
    target.vp = null;
    target.tv_choose_time = null;
    target.rl_top = null;
    target.iv_back = null;
  }
}

package com.brileto.www.ui.aidou.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class ExchangeBliefActivity$$ViewBinder<T extends com.brileto.www.ui.aidou.activity.ExchangeBliefActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required. A missing id fails here, naming the field, instead of leaving it
    // null.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.wv_exchange, "field 'wv_exchange'");
    target.wv_exchange = (WebView) finder.castView(view, R.id.wv_exchange, "field 'wv_exchange'");
  }

  @Override
  public void unbind(T target) {
    // Clears the references so the activity stops holding the views after unbind.
    target.mToolbar = null;
    target.wv_exchange = null;
  }
}

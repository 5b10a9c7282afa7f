/*
 * Connects the three views of MyAidouActivity to its fields and clears them again. bind finds each
 * id in the source through the finder, which requires the view to exist, and casts it to the
 * field's type. unbind nulls the same three fields so the activity stops holding the views.
 */
package com.brileto.www.ui.aidou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class MyAidouActivity$$ViewBinder<T extends MyAidouActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
    view = finder.findRequiredView(source, R.id.irc_myaidou, "field 'irc_myaidou'");
    target.irc_myaidou = finder.castView(view, R.id.irc_myaidou, "field 'irc_myaidou'");
  }

  @Override
  public void unbind(T target) {
    target.iv_back = null;
    target.tv_rule = null;
    target.irc_myaidou = null;
  }
}

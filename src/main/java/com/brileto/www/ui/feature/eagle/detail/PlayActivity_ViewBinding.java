/*
 * Connects PlayActivity's six view fields to the views in its layout and sends clicks on back,
 * previous, play/pause and next to onViewClicked. The constructor looks up each view by id and
 * fails if one is missing or has another type. unbind undoes this by clearing the fields and the
 * click listeners, and it can run only once.
 */
package com.brileto.www.ui.feature.eagle.detail;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class PlayActivity_ViewBinding<T extends PlayActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the four clickable views so unbind can detach the same listeners it set.
   */
  private View[] clickViews;

  @UiThread
  public PlayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnPre = Utils.findRequiredViewAsType(source, R.id.btn_pre, "field 'btnPre'", Button.class);
    target.btnPlayPause = Utils.findRequiredViewAsType(source, R.id.btn_play_pause, "field 'btnPlayPause'", Button.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", Button.class);
    // ivCover and tvTitle get no listener, so only these four views reach onViewClicked.
    clickViews = new View[]{target.ivBack, target.btnPre, target.btnPlayPause, target.btnNext};
    for (View view : clickViews) {
      // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on next is
      // meant to move one episode.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onViewClicked(v);
        }
      });
    }
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.btnPre = null;
    target.btnPlayPause = null;
    target.btnNext = null;

    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews = null;

    this.target = null;
  }
}

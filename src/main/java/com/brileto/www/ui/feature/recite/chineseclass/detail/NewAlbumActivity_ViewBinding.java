/*
 * Binds NewAlbumActivity's view fields to views looked up by id in a source view, and routes
 * clicks on the back icon and the two tab labels to the activity's onViewClicked. The three
 * clickable views are kept in fields so unbind can detach their listeners; unbind then nulls every
 * bound field and the target.
 */
package com.brileto.www.ui.feature.recite.chineseclass.detail;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class NewAlbumActivity_ViewBinding<T extends NewAlbumActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the iv_back view; the two fields below
   * do the same for tv_introduce and tv_show.
   */
  private View view2131231100;

  private View view2131231738;

  private View view2131231814;

  public NewAlbumActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, naming the quoted field and method, if the
    // layout lacks the id, so a missing view fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231100 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so
    // rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    view2131231738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_show, "field 'tvShow' and method 'onViewClicked'");
    target.tvShow = Utils.castView(view, R.id.tv_show, "field 'tvShow'", TextView.class);
    view2131231814 = view;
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
    // target is set to null at the end of unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.viewpager = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvNum = null;
    target.ivIcon = null;
    target.tvIntroduce = null;
    target.tvShow = null;

    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131231738.setOnClickListener(null);
    view2131231738 = null;
    view2131231814.setOnClickListener(null);
    view2131231814 = null;

    this.target = null;
  }
}

/*
 * Connects EagleDetailActivity to its layout. The constructor finds each required view by id in
 * source, casts it and writes it into the activity's fields. For the back, two tab and buy views
 * it also installs a click listener that forwards to onViewClicked. Those four views are kept here
 * so unbind can detach their listeners; unbind then clears every field it set and drops the
 * target, after which a second call throws.
 */
package com.brileto.www.ui.feature.eagle.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class EagleDetailActivity_ViewBinding<T extends EagleDetailActivity> implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Held only so unbind can remove the listener set on it; the same holds for the three view
   * fields below.
   */
  private View ivBackView;

  private View tvIntroduceView;

  private View tvSoundListView;

  private View tvBuyView;

  @UiThread
  public EagleDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, putting the description string
    // in its message. castView likewise fails if the view is not of the requested type.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession after one it just
    // handled, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce' and method 'onViewClicked'");
    target.tvIntroduce = Utils.castView(view, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    tvIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_soundList, "field 'tvSoundList' and method 'onViewClicked'");
    target.tvSoundList = Utils.castView(view, R.id.tv_soundList, "field 'tvSoundList'", TextView.class);
    tvSoundListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers need only a lookup and a cast, which this call does in one
    // step.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.tvIsbn = Utils.findRequiredViewAsType(source, R.id.tv_isbn, "field 'tvIsbn'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llBook = Utils.findRequiredViewAsType(source, R.id.ll_book, "field 'llBook'", LinearLayout.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shopPrice, "field 'tvShopPrice'", TextView.class);
    target.tvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tv_marketPrice, "field 'tvMarketPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    tvBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlToolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rlToolbar'", RelativeLayout.class);
    target.llTab = Utils.findRequiredViewAsType(source, R.id.ll_tab, "field 'llTab'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling these fields releases the activity's references to the layout views.
    target.ivBack = null;
    target.tvIntroduce = null;
    target.tvSoundList = null;
    target.viewpager = null;
    target.ivCover = null;
    target.tvBookName = null;
    target.tvAuthor = null;
    target.tvPublisher = null;
    target.tvIsbn = null;
    target.tvTitle = null;
    target.llBook = null;
    target.tvShopPrice = null;
    target.tvMarketPrice = null;
    target.tvBuy = null;
    target.rlToolbar = null;
    target.llTab = null;

    // Listeners are removed before the views are dropped, so the views no longer point back to the
    // target through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvIntroduceView.setOnClickListener(null);
    tvIntroduceView = null;
    tvSoundListView.setOnClickListener(null);
    tvSoundListView = null;
    tvBuyView.setOnClickListener(null);
    tvBuyView = null;

    this.target = null;
  }
}

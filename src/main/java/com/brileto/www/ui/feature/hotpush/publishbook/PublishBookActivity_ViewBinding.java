/*
 * Binds the publish-book screen's views to fields of a PublishBookActivity and sends clicks on
 * four of them to its onViewClicked handler. The constructor looks up each view by id in the
 * source view, assigns it to the target's field, and keeps the four clickable views in private
 * fields. unbind then clears the target's fields, removes the click listeners through those kept
 * views, and drops the target, so it can run only once per binding.
 */
package com.brileto.www.ui.feature.hotpush.publishbook;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class PublishBookActivity_ViewBinding<T extends PublishBookActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields hold the back image, the publish button and the start-time and end-time text
   * views, so that unbind can remove the click listeners set on them.
   */
  private View view2131231100;

  private View view2131230833;

  private View view2131231820;

  private View view2131231708;

  public PublishBookActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source view, and the description
    // string names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131231100 = view;
    // All four clickable views forward to the same onViewClicked, so the activity must tell them
    // apart from the clicked view it receives; the debouncing listener ignores rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAuthor = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tvAuthor'", TextView.class);
    target.tvPublisher = Utils.findRequiredViewAsType(source, R.id.tv_publisher, "field 'tvPublisher'", TextView.class);
    target.tvIsbn = Utils.findRequiredViewAsType(source, R.id.tv_isbn, "field 'tvIsbn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_publish, "field 'btPublish' and method 'onViewClicked'");
    target.btPublish = Utils.castView(view, R.id.bt_publish, "field 'btPublish'", Button.class);
    view2131230833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvBookName = Utils.findRequiredViewAsType(source, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime' and method 'onViewClicked'");
    target.tvStarttime = Utils.castView(view, R.id.tv_starttime, "field 'tvStarttime'", TextView.class);
    view2131231820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    view2131231708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The WebView and cover image are only assigned, with no listener, so unbind only has to null
    // them.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvAuthor = null;
    target.tvPublisher = null;
    target.tvIsbn = null;
    target.btPublish = null;
    target.tvBookName = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.webView = null;
    target.ivCover = null;

    // Listeners are removed before the held views are dropped, so the views no longer point back
    // at the activity through the anonymous listeners.
    view2131231100.setOnClickListener(null);
    view2131231100 = null;
    view2131230833.setOnClickListener(null);
    view2131230833 = null;
    view2131231820.setOnClickListener(null);
    view2131231820 = null;
    view2131231708.setOnClickListener(null);
    view2131231708 = null;

    this.target = null;
  }
}

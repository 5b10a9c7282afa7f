/*
 * Binds ReadShareFragment's views. The constructor finds each required view in the fragment's root
 * view, assigns it to the fragment's field, and gives tv_send, irecyclerView and rl_layout click
 * listeners that forward to onViewClicked. The three clickable views are kept so that unbind can
 * detach their listeners. unbind clears every field and can run once; a second call throws
 * IllegalStateException.
 */
package com.brileto.www.ui.feature.bookdetail.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;
import com.brileto.www.widget.MessageEditText;

public class ReadShareFragment_ViewBinding<T extends ReadShareFragment> implements Unbinder {
  /**
   * Held until unbind; it is null afterwards, which is what marks the binding as cleared.
   */
  protected T target;

  private View viewTvSend;

  private View viewIrecyclerView;

  private View viewRlLayout;

  public ReadShareFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field if the id is absent or the
    // view has another type.
    target.rl_foot_bar = Utils.findRequiredViewAsType(source, R.id.rl_foot_bar, "field 'rl_foot_bar'", RelativeLayout.class);
    target.et_message = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'et_message'", MessageEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onViewClicked'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    viewTvSend = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks that arrive before the first
    // one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.irecyclerView, "field 'irecyclerView' and method 'onViewClicked'");
    target.irecyclerView = Utils.castView(view, R.id.irecyclerView, "field 'irecyclerView'", IRecyclerView.class);
    viewIrecyclerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_layout, "field 'rlLayout' and method 'onViewClicked'");
    target.rlLayout = Utils.castView(view, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
    viewRlLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_foot_bar = null;
    target.et_message = null;
    target.tv_send = null;
    target.rlEmpty = null;
    target.irecyclerView = null;
    target.rlLayout = null;

    // Detaches the listeners so the kept views no longer lead back to the fragment.
    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewIrecyclerView.setOnClickListener(null);
    viewIrecyclerView = null;
    viewRlLayout.setOnClickListener(null);
    viewRlLayout = null;

    this.target = null;
  }
}

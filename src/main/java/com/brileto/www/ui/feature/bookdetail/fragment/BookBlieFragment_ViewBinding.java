/*
 * Wires the fragment's eight TextView fields to views in the inflated layout and later releases
 * them. The constructor resolves each field by id from source, and unbind nulls every field and
 * the stored target, so each binding can be cleared only once.
 */
package com.brileto.www.ui.feature.bookdetail.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brileto.www.R;

/**
 * T lets the same binding serve BookBlieFragment or any subclass of it, assigning the
 * package-visible fields directly.
 */
public class BookBlieFragment_ViewBinding<T extends BookBlieFragment> implements Unbinder {
  protected T target;

  @UiThread
  public BookBlieFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id in source and casts the view to TextView. The quoted
    // field name appears in the exception thrown when the view is missing or has a different type.
    target.tv_bookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
    target.tv_author = Utils.findRequiredViewAsType(source, R.id.tv_author, "field 'tv_author'", TextView.class);
    target.tv_grade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tv_grade'", TextView.class);
    target.tv_pagenum = Utils.findRequiredViewAsType(source, R.id.tv_pagenum, "field 'tv_pagenum'", TextView.class);
    target.tv_learnnum = Utils.findRequiredViewAsType(source, R.id.tv_learnnum, "field 'tv_learnnum'", TextView.class);
    target.tv_publish = Utils.findRequiredViewAsType(source, R.id.tv_publish, "field 'tv_publish'", TextView.class);
    target.tv_isbn = Utils.findRequiredViewAsType(source, R.id.tv_isbn, "field 'tv_isbn'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views, so it no longer holds onto
    // a discarded view hierarchy.
    target.tv_bookname = null;
    target.tv_author = null;
    target.tv_grade = null;
    target.tv_pagenum = null;
    target.tv_learnnum = null;
    target.tv_publish = null;
    target.tv_isbn = null;
    target.tv_description = null;

    // Clearing target marks the binding as released, which is what the check above relies on.
    this.target = null;
  }
}

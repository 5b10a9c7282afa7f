/*
 * Connects the eight TextView fields of BookBlieFragment to views with matching ids. bind looks up
 * each id in the source and casts the found view into the target's field. unbind sets the same
 * fields back to null so the fragment stops holding the views.
 */
package com.brileto.www.ui.loveread.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class BookBlieFragment$$ViewBinder<T extends BookBlieFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a missing id throws at bind time with the field named in the
   * message, rather than leaving a null field for initView to hit.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_bookname, "field 'tv_bookname'");
    target.tv_bookname = finder.castView(view, R.id.tv_bookname, "field 'tv_bookname'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tv_author'");
    target.tv_author = finder.castView(view, R.id.tv_author, "field 'tv_author'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'");
    target.tv_grade = finder.castView(view, R.id.tv_grade, "field 'tv_grade'");
    view = finder.findRequiredView(source, R.id.tv_pagenum, "field 'tv_pagenum'");
    target.tv_pagenum = finder.castView(view, R.id.tv_pagenum, "field 'tv_pagenum'");
    view = finder.findRequiredView(source, R.id.tv_learnnum, "field 'tv_learnnum'");
    target.tv_learnnum = finder.castView(view, R.id.tv_learnnum, "field 'tv_learnnum'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish'");
    target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
    view = finder.findRequiredView(source, R.id.tv_isbn, "field 'tv_isbn'");
    target.tv_isbn = finder.castView(view, R.id.tv_isbn, "field 'tv_isbn'");
    view = finder.findRequiredView(source, R.id.tv_description, "field 'tv_description'");
    target.tv_description = finder.castView(view, R.id.tv_description, "field 'tv_description'");
  }

  /**
   * Clears exactly the fields that bind set; a field added to bind must be added here too, or its
   * view stays referenced after unbinding.
   */
  @Override public void unbind(T target) {
    target.tv_bookname = null;
    target.tv_author = null;
    target.tv_grade = null;
    target.tv_pagenum = null;
    target.tv_learnnum = null;
    target.tv_publish = null;
    target.tv_isbn = null;
    target.tv_description = null;
  }
}

/*
 * Copies the views the book detail screen needs out of its inflated layout into the target's
 * fields, and clears them again later. bind runs one findRequiredView and castView pair per field,
 * so the ButterKnife Finder fails with the quoted field name if an id is missing or its view has
 * the wrong type. unbind sets the same ten fields back to null so the activity stops holding the
 * views.
 */
package com.brileto.www.ui.loveread.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.www.R;
import com.brileto.www.widget.WrapContentHeightViewPager;

public class BookDetialActivity$$ViewBinder<T extends BookDetialActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is what the Finder searches, here the activity whose content view is already set. The
     * lookups run in field order, and the first one that fails stops binding, so later fields stay
     * unset.
     */
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");
        view = (View) finder.findRequiredView(source, R.id.iv_createtype, "field 'iv_createtype'");
        target.iv_createtype = (ImageView) finder.castView(view, R.id.iv_createtype, "field 'iv_createtype'");
        view = (View) finder.findRequiredView(source, R.id.iv_book, "field 'iv_book'");
        target.iv_book = (ImageView) finder.castView(view, R.id.iv_book, "field 'iv_book'");
        view = (View) finder.findRequiredView(source, R.id.tv_bookname, "field 'tv_bookname'");
        target.tv_bookname = (TextView) finder.castView(view, R.id.tv_bookname, "field 'tv_bookname'");
        view = (View) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
        target.tv_type = (TextView) finder.castView(view, R.id.tv_type, "field 'tv_type'");
        view = (View) finder.findRequiredView(source, R.id.tv_starttime, "field 'tv_starttime'");
        target.tv_starttime = (TextView) finder.castView(view, R.id.tv_starttime, "field 'tv_starttime'");
        view = (View) finder.findRequiredView(source, R.id.tv_endtime, "field 'tv_endtime'");
        target.tv_endtime = (TextView) finder.castView(view, R.id.tv_endtime, "field 'tv_endtime'");
        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
        target.tab_layout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
        view = (View) finder.findRequiredView(source, R.id.vp_bookdetial, "field 'vp_bookdetial'");
        // The cast is to the project's WrapContentHeightViewPager, so the layout must declare that
        // class for this id, not a plain ViewPager.
        target.vp_bookdetial = (WrapContentHeightViewPager) finder.castView(view, R.id.vp_bookdetial, "field 'vp_bookdetial'");
        view = (View) finder.findRequiredView(source, R.id.iv_ability, "field 'iv_ability'");
        target.iv_ability = (ImageView) finder.castView(view, R.id.iv_ability, "field 'iv_ability'");
    }

    /**
     * Clears exactly the fields bind assigns, so a new bound field has to be added to both
     * methods.
     */
    public void unbind(T target) {
        target.iv_back = null;
        target.iv_createtype = null;
        target.iv_book = null;
        target.tv_bookname = null;
        target.tv_type = null;
        target.tv_starttime = null;
        target.tv_endtime = null;
        target.tab_layout = null;
        target.vp_bookdetial = null;
        target.iv_ability = null;
    }
}

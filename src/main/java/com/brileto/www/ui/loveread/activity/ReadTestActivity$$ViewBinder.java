package com.brileto.www.ui.loveread.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.brileto.www.R;

public class ReadTestActivity$$ViewBinder<T extends ReadTestActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
        // castView checks the view type. The quoted field name only appears in the error message
        // when binding fails.
        target.iv_back = (ImageView) finder.castView(view, R.id.iv_back, "field 'iv_back'");

        view = (View) finder.findRequiredView(source, R.id.tv_bookname, "field 'tv_bookname'");
        target.tv_bookname = (TextView) finder.castView(view, R.id.tv_bookname, "field 'tv_bookname'");

        view = (View) finder.findRequiredView(source, R.id.tv_choosetype, "field 'tv_choosetype'");
        target.tv_choosetype = (TextView) finder.castView(view, R.id.tv_choosetype, "field 'tv_choosetype'");

        view = (View) finder.findRequiredView(source, R.id.tv_question_name, "field 'tv_question_name'");
        target.tv_question_name = (TextView) finder.castView(view, R.id.tv_question_name, "field 'tv_question_name'");

        view = (View) finder.findRequiredView(source, R.id.ll_choose, "field 'll_choose'");
        target.ll_choose = (LinearLayout) finder.castView(view, R.id.ll_choose, "field 'll_choose'");

        view = (View) finder.findRequiredView(source, R.id.bt_latest, "field 'bt_latest'");
        target.bt_latest = (Button) finder.castView(view, R.id.bt_latest, "field 'bt_latest'");

        view = (View) finder.findRequiredView(source, R.id.bt_next, "field 'bt_next'");
        target.bt_next = (Button) finder.castView(view, R.id.bt_next, "field 'bt_next'");

        // The id is rg_choose but the field is mRadioGroup. The message string names the field,
        // not the id.
        view = (View) finder.findRequiredView(source, R.id.rg_choose, "field 'mRadioGroup'");
        target.mRadioGroup = (RadioGroup) finder.castView(view, R.id.rg_choose, "field 'mRadioGroup'");

        view = (View) finder.findRequiredView(source, R.id.tv_index, "field 'tv_index'");
        target.tv_index = (TextView) finder.castView(view, R.id.tv_index, "field 'tv_index'");

        view = (View) finder.findRequiredView(source, R.id.bt_submit, "field 'bt_submit'");
        target.bt_submit = (Button) finder.castView(view, R.id.bt_submit, "field 'bt_submit'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound field so the views can be released after unbinding. Any use of these
        // fields afterwards sees null.
        target.iv_back = null;
        target.tv_bookname = null;
        target.tv_choosetype = null;
        target.tv_question_name = null;
        target.ll_choose = null;
        target.bt_latest = null;
        target.bt_next = null;
        target.mRadioGroup = null;
        target.tv_index = null;
        target.bt_submit = null;
    }
}

/*
 * Binds the three views of AbilityTestActivity's layout to its fields by id, using ButterKnife's
 * Finder against the given source, and clears those fields again on unbind.
 */
package com.brileto.www.ui.loveread.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.brileto.www.R;

public class AbilityTestActivity$$ViewBinder<T extends AbilityTestActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        //属性注入绑定
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.irc_ability_test, "field 'irc_ability_test'");
        target.irc_ability_test = (IRecyclerView) finder.castView(view, R.id.irc_ability_test, "field 'irc_ability_test'");
        view = (View) finder.findRequiredView(source, R.id.bt_test,"field 'bt_test'");
        target.bt_test = (Button) finder.castView(view, R.id.bt_test, "field 'bt_test'");

    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views.
        target.mToolbar = null;
        target.irc_ability_test = null;
        target.bt_test=null;

    }
}

/*
 * Connects an EagleActivity to its layout: the constructor looks up the tab bar, banner, pager and
 * back button by id and stores them in the activity, and clicks on the banner and on the back
 * button both go to onViewClicked. Those two clickable views are also kept privately, so unbind
 * can remove their listeners after the activity's fields are nulled, and unbind may run only once.
 */
package com.brileto.www.ui.feature.eagle;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.brileto.www.R;

public class EagleActivity_ViewBinding<T extends EagleActivity> implements Unbinder {
    protected T target;

    private View ivBannerView;
    private View ivBackView;

    public EagleActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        View view;
        // The banner field is typed as RollPagerView although its id is iv_banner; the lookup
        // throws an exception quoting this description if the id is missing or the view is of a
        // different type.
        view = Utils.findRequiredView(source, R.id.iv_banner, "field 'mRollPagerView' and method 'onViewClicked'");
        target.mRollPagerView = Utils.castView(view, R.id.iv_banner, "field 'mRollPagerView'", RollPagerView.class);
        ivBannerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tabLayout = null;
        target.mRollPagerView = null;
        target.viewpager = null;
        target.ivBack = null;

        ivBannerView.setOnClickListener(null);
        ivBannerView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;

        this.target = null;
    }
}

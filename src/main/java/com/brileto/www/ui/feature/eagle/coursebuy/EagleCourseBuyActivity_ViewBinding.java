/*
 * Connects the views of the course purchase layout to EagleCourseBuyActivity and routes their
 * clicks. The constructor looks up each required view in the root, casts it and stores it on the
 * activity. It gives the back arrow, the buy button and both payment rows a
 * DebouncingOnClickListener that calls target.onViewClicked. It keeps its own references to those
 * four clickable views, so unbind can detach their listeners after clearing the activity's fields.
 * A second unbind throws IllegalStateException because target is already null.
 */
package com.brileto.www.ui.feature.eagle.coursebuy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class EagleCourseBuyActivity_ViewBinding<T extends EagleCourseBuyActivity> implements Unbinder {
    protected T target;
    private View ivBackView;
    private View tvBuyView;
    private View llWechatPayView;
    private View llAliPayView;
    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing from the layout or the
     * view has another type; the description strings name the field or method in that error.
     */
    public EagleCourseBuyActivity_ViewBinding(final T target, View view) {
        this.target = target;
        View backView;
        backView = Utils.findRequiredView(view, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(backView, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_wetchat_pay = Utils.findRequiredViewAsType(view, R.id.iv_wetchat_pay, "field 'iv_wetchat_pay'", ImageView.class);
        target.iv_ali_pay = Utils.findRequiredViewAsType(view, R.id.iv_ali_pay, "field 'iv_ali_pay'", ImageView.class);
        View buyView;
        buyView = Utils.findRequiredView(view, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
        target.tvBuy = Utils.castView(buyView, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        tvBuyView = buyView;
        buyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivCover = Utils.findRequiredViewAsType(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        target.tvBookName = Utils.findRequiredViewAsType(view, R.id.tv_bookName, "field 'tvBookName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The two payment rows only receive clicks and are not stored on the activity, so only
        // this binding holds them.
        View wechatPayView = Utils.findRequiredView(view, R.id.ll_wechat_pay, "method 'onViewClicked'");
        llWechatPayView = wechatPayView;
        wechatPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View aliPayView = Utils.findRequiredView(view, R.id.ll_aliPay, "method 'onViewClicked'");
        llAliPayView = aliPayView;
        aliPayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        T t = this.target;
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        t.ivBack = null;
        t.iv_wetchat_pay = null;
        t.iv_ali_pay = null;
        t.tvBuy = null;
        t.ivCover = null;
        t.tvBookName = null;
        t.tvPrice = null;
        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the cleared activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvBuyView.setOnClickListener(null);
        tvBuyView = null;
        llWechatPayView.setOnClickListener(null);
        llWechatPayView = null;
        llAliPayView.setOnClickListener(null);
        llAliPayView = null;
        this.target = null;
    }
}

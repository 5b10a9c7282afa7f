/*
 * Connects a ThisWeekFragment to its inflated layout. The constructor finds each view by id and
 * writes it into the target's fields. For four button views it also installs click listeners that
 * forward to target.onViewClicked. unbind undoes all of this by clearing the fields, detaching the
 * listeners and dropping the target, so each binding can be cleared only once.
 */
package com.brileto.www.ui.newversion.fragment.daren.week;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class ThisWeekFragment_ViewBinding<T extends ThisWeekFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value marks the binding as already
     * cleared.
     */
    protected T target;

    /**
     * Each clickable view is kept here so unbind can remove its listener after the target's field
     * for that view has been set to null.
     */
    private View beyondView;
    private View stickView;
    private View registerView;
    private View actionView;

    public ThisWeekFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing from the
        // layout or the view has a different type. The quoted text names the field in that
        // message.
        target.rl01 = Utils.findRequiredViewAsType(source, R.id.rl_01, "field 'rl01'", RelativeLayout.class);
        target.rl02 = Utils.findRequiredViewAsType(source, R.id.rl_02, "field 'rl02'", RelativeLayout.class);
        target.rl03 = Utils.findRequiredViewAsType(source, R.id.rl_03, "field 'rl03'", RelativeLayout.class);
        target.rl04 = Utils.findRequiredViewAsType(source, R.id.rl_04, "field 'rl04'", RelativeLayout.class);

        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
        target.tvName4 = Utils.findRequiredViewAsType(source, R.id.tv_name4, "field 'tvName4'", TextView.class);

        target.tvRank1 = Utils.findRequiredViewAsType(source, R.id.tv_rank1, "field 'tvRank1'", TextView.class);
        target.tvRank2 = Utils.findRequiredViewAsType(source, R.id.tv_rank2, "field 'tvRank2'", TextView.class);
        target.tvRank3 = Utils.findRequiredViewAsType(source, R.id.tv_rank3, "field 'tvRank3'", TextView.class);
        target.tvRank4 = Utils.findRequiredViewAsType(source, R.id.tv_rank4, "field 'tvRank4'", TextView.class);
        target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
        target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
        target.tvContent3 = Utils.findRequiredViewAsType(source, R.id.tv_content3, "field 'tvContent3'", TextView.class);
        target.tvContent4 = Utils.findRequiredViewAsType(source, R.id.tv_content4, "field 'tvContent4'", TextView.class);
        // Each clickable view is looked up once as a plain View, cast for the field, and then
        // given the listener as that same instance.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_beyond, "field 'tvBeyond' and method 'onViewClicked'");
        target.tvBeyond = Utils.castView(view, R.id.tv_beyond, "field 'tvBeyond'", TextView.class);
        beyondView = view;
        // DebouncingOnClickListener ignores a click that comes in while another debounced click is
        // still being handled on the main thread. This keeps a quick double tap from, for example,
        // opening two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_stick, "field 'tvStick' and method 'onViewClicked'");
        target.tvStick = Utils.castView(view, R.id.tv_stick, "field 'tvStick'", TextView.class);
        stickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        registerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onViewClicked'");
        target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
        actionView = view;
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
        // A second unbind fails here instead of calling setOnClickListener on views that have
        // already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rl01 = null;
        target.rl02 = null;
        target.rl03 = null;
        target.rl04 = null;
        target.tvName1 = null;
        target.tvName2 = null;
        target.tvName3 = null;
        target.tvName4 = null;
        target.tvRank1 = null;
        target.tvRank2 = null;
        target.tvRank3 = null;
        target.tvRank4 = null;
        target.tvContent1 = null;
        target.tvContent2 = null;
        target.tvContent3 = null;
        target.tvContent4 = null;
        target.tvBeyond = null;
        target.tvStick = null;
        target.tvRegister = null;
        target.tvAction = null;

        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the target.
        beyondView.setOnClickListener(null);
        beyondView = null;
        stickView.setOnClickListener(null);
        stickView = null;
        registerView.setOnClickListener(null);
        registerView = null;
        actionView.setOnClickListener(null);
        actionView = null;

        // This is the last step, and it marks the binding as cleared for the check above.
        this.target = null;
    }
}

/*
 * Binds nine views of MineFragment and routes seven of them to its onViewClicked. Each clickable
 * row is found by id, cast to LinearLayout into the fragment field, remembered in a private field
 * and given a debouncing listener that passes the tapped view on. tvParentPhone and tvBind are
 * display-only. unbind, which the fragment calls from onDestroyView, nulls the nine fields,
 * detaches the seven listeners and releases the target.
 */
package com.brileto.www.ui.feature.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    protected T target;
    /**
     * Raw references to the seven clickable rows, kept so unbind can remove their listeners after
     * the typed fragment fields are nulled.
     */
    private View llPersonInfoClickView;
    private View llPersonZoneClickView;
    private View llSettingClickView;
    private View llAssociateParentClickView;
    private View llTicketRecordClickView;
    private View llMyorderClickView;
    private View llEyeSettingClickView;

    /**
     * target is final so the listeners can capture it. Each listener forwards to onViewClicked,
     * which switches on the view id, so every id bound here needs a matching case there or its tap
     * does nothing.
     */
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id throws IllegalStateException naming the field and method from the
        // description, and castView then throws if the view is not a LinearLayout.
        view = Utils.findRequiredView(source, R.id.ll_person_info, "field 'll_person_info' and method 'onViewClicked'");
        target.ll_person_info = Utils.castView(view, R.id.ll_person_info, "field 'll_person_info'", LinearLayout.class);
        llPersonInfoClickView = view;
        // Debouncing ignores a click that arrives before the previous one has been handled, so a
        // fast double tap starts at most one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_person_zone, "field 'll_person_zone' and method 'onViewClicked'");
        target.ll_person_zone = Utils.castView(view, R.id.ll_person_zone, "field 'll_person_zone'", LinearLayout.class);
        llPersonZoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "field 'll_setting' and method 'onViewClicked'");
        target.ll_setting = Utils.castView(view, R.id.ll_setting, "field 'll_setting'", LinearLayout.class);
        llSettingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Taps on this row go to BindActivity or ChangeBindActivity, depending on the bind flag
        // the fragment last cached.
        view = Utils.findRequiredView(source, R.id.ll_associate_parent, "field 'llAssociateParent' and method 'onViewClicked'");
        target.llAssociateParent = Utils.castView(view, R.id.ll_associate_parent, "field 'llAssociateParent'", LinearLayout.class);
        llAssociateParentClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ticket_record, "field 'llTicketRecord' and method 'onViewClicked'");
        target.llTicketRecord = Utils.castView(view, R.id.ll_ticket_record, "field 'llTicketRecord'", LinearLayout.class);
        llTicketRecordClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These text views are updated by returnIsBind. They get no listener, so unbind only nulls
        // them.
        target.tvParentPhone = Utils.findRequiredViewAsType(source, R.id.tv_parent_phone, "field 'tvParentPhone'", TextView.class);
        target.tvBind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tvBind'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_myorder, "field 'll_myorder' and method 'onViewClicked'");
        target.ll_myorder = Utils.castView(view, R.id.ll_myorder, "field 'll_myorder'", LinearLayout.class);
        llMyorderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The handler for the eye-care row toggles a static flag, so debouncing also keeps a
        // double tap from switching it on and straight back off.
        view = Utils.findRequiredView(source, R.id.ll_eye_setting, "field 'llEyeSetting' and method 'onViewClicked'");
        target.llEyeSetting = Utils.castView(view, R.id.ll_eye_setting, "field 'llEyeSetting'", LinearLayout.class);
        llEyeSettingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A repeat unbind stops here. Without this check, the listener views, already nulled by
        // the first call, would throw NullPointerException below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ll_person_info = null;
        target.ll_person_zone = null;
        target.ll_setting = null;
        target.llAssociateParent = null;
        target.llTicketRecord = null;
        target.tvParentPhone = null;
        target.tvBind = null;
        target.ll_myorder = null;
        target.llEyeSetting = null;

        // Each listener holds the captured fragment. Removing the listeners cuts that link from
        // the views back to the fragment.
        llPersonInfoClickView.setOnClickListener(null);
        llPersonInfoClickView = null;
        llPersonZoneClickView.setOnClickListener(null);
        llPersonZoneClickView = null;
        llSettingClickView.setOnClickListener(null);
        llSettingClickView = null;
        llAssociateParentClickView.setOnClickListener(null);
        llAssociateParentClickView = null;
        llTicketRecordClickView.setOnClickListener(null);
        llTicketRecordClickView = null;
        llMyorderClickView.setOnClickListener(null);
        llMyorderClickView = null;
        llEyeSettingClickView.setOnClickListener(null);
        llEyeSettingClickView = null;

        // This is cleared last, so any later unbind call fails the check above.
        this.target = null;
    }
}

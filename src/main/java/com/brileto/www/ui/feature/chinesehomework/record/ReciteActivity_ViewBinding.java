/*
 * Connects a ReciteActivity to its inflated layout: the constructor looks up each required view by
 * id, stores it in the activity's fields, and routes clicks on six of them to the activity's
 * single onViewClicked handler. Those six clickable views are also kept in private fields so that
 * unbind can detach their listeners later. unbind is meant to run once, after the constructor; it
 * nulls every activity field and listener and then clears target.
 */
package com.brileto.www.ui.feature.chinesehomework.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;

public class ReciteActivity_ViewBinding<T extends ReciteActivity> implements Unbinder {
    /**
     * Holds the bound activity from construction until unbind, and is null afterwards, which is
     * how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each of these six keeps the exact View that received a click listener, apart from the
     * activity's typed field, so unbind can still remove the listener after the activity's fields
     * have been nulled.
     */
    private View llBackView;
    private View llTryReadView;
    private View llRecordView;
    private View llHideLayoutView;
    private View ivReReadView;
    private View llUploadSubmitView;

    /**
     * source is the root searched for every id; each lookup throws an exception carrying the
     * quoted description if the id is missing or the view is not of the requested class, so the
     * layout must contain every id used here.
     */
    public ReciteActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched untyped first so that the same View can be cast for the
        // activity field, remembered for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.ll_back, "field 'llBack' and method 'onViewClicked'");
        target.llBack = Utils.castView(view, R.id.ll_back, "field 'llBack'", LinearLayout.class);
        llBackView = view;
        // Every listener forwards the clicked view to onViewClicked, which has to tell the buttons
        // apart by id; the debouncing listener ignores a second click that arrives before the
        // first one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_recite_try_read, "field 'llTryRead' and method 'onViewClicked'");
        target.llTryRead = Utils.castView(view, R.id.ll_recite_try_read, "field 'llTryRead'", RelativeLayout.class);
        llTryReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
        target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", RelativeLayout.class);
        llRecordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
        // The field is named sbProgress but is bound from the id seekBar.
        target.sbProgress = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'sbProgress'", SeekBar.class);
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        target.rlTryRead = Utils.findRequiredViewAsType(source, R.id.rl_try_read, "field 'rlTryRead'", RelativeLayout.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rlLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_hide_layout, "field 'llHideLayout' and method 'onViewClicked'");
        target.llHideLayout = Utils.castView(view, R.id.ll_hide_layout, "field 'llHideLayout'", LinearLayout.class);
        llHideLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_reRead, "field 'ivReRead' and method 'onViewClicked'");
        target.ivReRead = Utils.castView(view, R.id.iv_reRead, "field 'ivReRead'", ImageView.class);
        ivReReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ivView is bound as a plain View with no cast, so any widget type at that id satisfies
        // it.
        target.ivView = Utils.findRequiredView(source, R.id.iv_view, "field 'ivView'");
        view = Utils.findRequiredView(source, R.id.ll_recite_upload_submit, "field 'llUploadSubmit' and method 'onViewClicked'");
        target.llUploadSubmit = Utils.castView(view, R.id.ll_recite_upload_submit, "field 'llUploadSubmit'", RelativeLayout.class);
        llUploadSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_upload, "field 'rlUpload'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run, so a second call throws here instead of
        // touching freed views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.llBack = null;
        target.tvDate = null;
        target.tvContent = null;
        target.llTryRead = null;
        target.llRecord = null;
        target.ivRecord = null;
        target.tvRecord = null;
        target.sbProgress = null;
        target.tvStartTime = null;
        target.tvTotalTime = null;
        target.ivPlay = null;
        target.rlTryRead = null;
        target.rlTime = null;
        target.rlLayout = null;
        target.llHideLayout = null;
        target.ivReRead = null;
        target.ivView = null;
        target.llUploadSubmit = null;
        target.rlUpload = null;

        // Listeners are removed through the saved views, because the activity's fields were
        // cleared just above; this also drops the anonymous listeners' references to target.
        llBackView.setOnClickListener(null);
        llBackView = null;
        llTryReadView.setOnClickListener(null);
        llTryReadView = null;
        llRecordView.setOnClickListener(null);
        llRecordView = null;
        llHideLayoutView.setOnClickListener(null);
        llHideLayoutView = null;
        ivReReadView.setOnClickListener(null);
        ivReReadView = null;
        llUploadSubmitView.setOnClickListener(null);
        llUploadSubmitView = null;

        this.target = null;
    }
}

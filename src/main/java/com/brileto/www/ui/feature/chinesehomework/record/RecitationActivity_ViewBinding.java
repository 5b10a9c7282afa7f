/*
 * Follows the ButterKnife binding pattern. The constructor looks up each required view in the
 * source and stores it in the activity's field. For clickable views it also keeps the view in a
 * private field and attaches a debouncing listener. unbind nulls every activity field, detaches
 * each listener and then drops the target, so a second call throws. A required view missing from
 * the layout makes its lookup throw, with the quoted description in the message.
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

/**
 * Binder for RecitationActivity. It fills the activity's view fields from the inflated layout and
 * sends clicks from six views to the one onViewClicked(View). Back, try-read and submit are clicked
 * on other views (ll_back, ll_recitation_try_read, ll_recitation_upload_submit) than the fields
 * bound for them (ll_top_back, ll_tryRead, ll_submit).
 */
public class RecitationActivity_ViewBinding<T extends RecitationActivity> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are gone.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listeners; the activity never sees these fields.
     */
    private View llRecordView;
    private View llHideLayoutView;
    private View ivReReadView;
    private View llBackView;
    private View tryReadView;
    private View submitView;

    public RecitationActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each clickable lookup, since the cast, the private field and the listener all
        // need the raw view.
        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // and the message names the field.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        target.sbProgress = Utils.findRequiredViewAsType(source, R.id.sb_progress, "field 'sbProgress'", SeekBar.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_totalTime, "field 'tvTotalTime'", TextView.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        target.rlTryRead = Utils.findRequiredViewAsType(source, R.id.rl_try_read, "field 'rlTryRead'", RelativeLayout.class);
        target.ivRecord = Utils.findRequiredViewAsType(source, R.id.iv_record, "field 'ivRecord'", ImageView.class);
        target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
        // Bound as a field only; no listener is attached to ll_tryRead here.
        target.llTryRead = Utils.findRequiredViewAsType(source, R.id.ll_tryRead, "field 'llTryRead'", RelativeLayout.class);
        target.llUploadSubmit = Utils.findRequiredViewAsType(source, R.id.ll_submit, "field 'llUploadSubmit'", RelativeLayout.class);
        // Looked up once and used three ways: cast into the field, remembered for unbind, and
        // given the click listener.
        view = Utils.findRequiredView(source, R.id.ll_record, "field 'llRecord' and method 'onViewClicked'");
        target.llRecord = Utils.castView(view, R.id.ll_record, "field 'llRecord'", RelativeLayout.class);
        llRecordView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view goes to this one method, so onViewClicked has to tell them
                // apart by view id.
                target.onViewClicked(v);
            }
        });
        target.rlLayout = Utils.findRequiredViewAsType(source, R.id.ll_rl_layout, "field 'rlLayout'", RelativeLayout.class);
        target.llBack = Utils.findRequiredViewAsType(source, R.id.ll_top_back, "field 'llBack'", LinearLayout.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDate'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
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
        target.rlUpload = Utils.findRequiredViewAsType(source, R.id.rl_edit_check_publish, "field 'rlUpload'", RelativeLayout.class);
        // No cast here, so ivView is bound as a plain View.
        target.ivView = Utils.findRequiredView(source, R.id.iv_view, "field 'ivView'");
        target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        // Click-only binding: no activity field receives ll_back, only the private field that
        // unbind needs.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onViewClicked'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Like ll_back, this view is bound for its clicks alone.
        view = Utils.findRequiredView(source, R.id.ll_recitation_try_read, "method 'onViewClicked'");
        tryReadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_recitation_upload_submit, "method 'onViewClicked'");
        submitView = view;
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
        // The first call nulls target, so a second call fails here instead of touching views that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields stops the activity from holding the views after unbind, and any later
        // use of them fails with a NullPointerException.
        target.tvStartTime = null;
        target.sbProgress = null;
        target.tvTotalTime = null;
        target.rlTime = null;
        target.rlTryRead = null;
        target.ivRecord = null;
        target.tvRecord = null;
        target.llTryRead = null;
        target.llUploadSubmit = null;
        target.llRecord = null;
        target.rlLayout = null;
        target.llBack = null;
        target.tvDate = null;
        target.tvContent = null;
        target.llHideLayout = null;
        target.ivReRead = null;
        target.rlUpload = null;
        target.ivView = null;
        target.ivPlay = null;

        // Each listener is removed before its reference is dropped, so a view that outlives the
        // activity no longer calls back into it.
        llRecordView.setOnClickListener(null);
        llRecordView = null;
        llHideLayoutView.setOnClickListener(null);
        llHideLayoutView = null;
        ivReReadView.setOnClickListener(null);
        ivReReadView = null;
        llBackView.setOnClickListener(null);
        llBackView = null;
        tryReadView.setOnClickListener(null);
        tryReadView = null;
        submitView.setOnClickListener(null);
        submitView = null;

        // Cleared last, so the guard at the top of unbind catches any later call.
        this.target = null;
    }
}

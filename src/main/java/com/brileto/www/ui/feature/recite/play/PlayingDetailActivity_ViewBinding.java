/*
 * Binds the playing-detail activity's views and clicks. The constructor looks up each required
 * view in the source hierarchy and casts it into the matching target field. For five clickable
 * controls it also installs a debouncing listener that forwards to target.onViewClicked.
 * References to those five views are kept so that unbind can detach their listeners, null every
 * bound field and drop the target. Calling unbind a second time throws.
 */
package com.brileto.www.ui.feature.recite.play;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brileto.www.R;
import com.brileto.www.widget.MusicPoint;

public class PlayingDetailActivity_ViewBinding<T extends PlayingDetailActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. Unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    protected T target;

    /**
     * These five views are kept only so that unbind can remove their click listeners after the
     * target's fields are cleared.
     */
    private View ivBackView;
    private View ivShareView;
    private View btnPlayPauseView;
    private View btnPreView;
    private View btnNextView;

    public PlayingDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a click listener. findRequiredView
        // fails if an id is absent from the layout, and the quoted text names the field and method
        // involved.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // All five listeners call the same onViewClicked with the clicked view, and that view is
        // the only thing that tells the controls apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Display-only views are looked up and type-checked in one step and get no listener.
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        target.totalTime = Utils.findRequiredViewAsType(source, R.id.total_time, "field 'totalTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_play_pause, "field 'btnPlayPause' and method 'onViewClicked'");
        target.btnPlayPause = Utils.castView(view, R.id.btn_play_pause, "field 'btnPlayPause'", ImageView.class);
        btnPlayPauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_pre, "field 'btnPre' and method 'onViewClicked'");
        target.btnPre = Utils.castView(view, R.id.btn_pre, "field 'btnPre'", ImageView.class);
        btnPreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", ImageView.class);
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.songName = Utils.findRequiredViewAsType(source, R.id.song_name, "field 'songName'", TextView.class);
        target.seekBarLayout = Utils.findRequiredViewAsType(source, R.id.seekBar_layout, "field 'seekBarLayout'", RelativeLayout.class);
        target.musicPoint = Utils.findRequiredViewAsType(source, R.id.id_music, "field 'musicPoint'", MusicPoint.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails with an exception instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.ivBack = null;
        target.ivShare = null;
        target.seekBar = null;
        target.startTime = null;
        target.totalTime = null;
        target.btnPlayPause = null;
        target.btnPre = null;
        target.btnNext = null;
        target.songName = null;
        target.seekBarLayout = null;
        target.musicPoint = null;

        // Listeners are removed before the references are dropped, so these views no longer hold
        // anonymous callbacks that capture the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        btnPlayPauseView.setOnClickListener(null);
        btnPlayPauseView = null;
        btnPreView.setOnClickListener(null);
        btnPreView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;

        // Clearing target last marks this binding as spent for the check above.
        this.target = null;
    }
}

/*
 * Shows and controls the song the player is on. launch passes a song list and an index. initView
 * shows that song, registers the activity as a StarrySky player listener and starts a 500 ms loop
 * that copies the player's duration and position into the seek bar. After that, player events keep
 * the song name and play/pause icon current, and each song switch reports a view count through the
 * presenter. The share button asks the presenter for share text. onDestroy stops the loop and
 * removes the listener that initView started.
 */
package com.brileto.www.ui.feature.recite.play;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.brileto.www.R;
import com.brileto.www.bean.Share;
import com.brileto.www.bean.ViewCount;
import com.brileto.www.bean.ViewCountBean;
import com.brileto.www.utils.FormatUtil;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.MusicPoint;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 播放详情: the song the album list started, with play/pause, previous/next and a seek bar. Each
 * song shown is reported to the server's view count.
 */
public class PlayingDetailActivity extends BaseActivity<PlayingPresenter, PlayingModel> implements PlayingContract.View, OnPlayerEventListener {
    ImageView ivBack;
    ImageView ivShare;
    SeekBar seekBar;
    TextView startTime;
    TextView totalTime;
    ImageView btnPlayPause;
    ImageView btnPre;
    ImageView btnNext;
    TextView songName;
    RelativeLayout seekBarLayout;
    MusicPoint musicPoint;
    /**
     * Read once in initView and sent with every view count.
     */
    private String mToken;
    /**
     * The current song: set by onMusicSwitch and read by the share button.
     */
    private SongInfo mSong;
    /**
     * Built when the activity is constructed, before initView, and used only to schedule
     * progressRunnable.
     */
    private Handler handler = new Handler();

    /**
     * The list and position are those ShowFragment just handed to the player; the album cover
     * (url) has no place on this screen.
     */
    public static void launch(Context context, List<SongInfo> songInfoList, int position, String url) {
        Intent intent = new Intent(context, PlayingDetailActivity.class);
        // The cast throws ClassCastException if the list passed in is not Serializable; ArrayList
        // passes.
        intent.putExtra("songInfoList", (Serializable) songInfoList);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_playing_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        // Throws if the extras are missing (null list) or if position is outside the list.
        List<SongInfo> songInfoList = (List<SongInfo>) getIntent().getSerializableExtra("songInfoList");
        int position = getIntent().getIntExtra("position", 0);
        // Called directly because the listener is added only below; this shows the starting song
        // and reports its view count.
        onMusicSwitch(songInfoList.get(position));
        // Sets the icon from the player's present state before any event arrives.
        setPlayIcon(StarrySky.with().isPlaying());
        StarrySky.with().addPlayerEventListener(this);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also fires for the loop's own setProgress calls, so the start time follows both
                // playback and dragging.
                startTime.setText(FormatUtil.formatMusicTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the loop during a drag so it does not pull the thumb back to the playing
                // position.
                handler.removeCallbacks(progressRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                StarrySky.with().seekTo(seekBar.getProgress());
                // Restarts the loop once the seek has been requested.
                handler.post(progressRunnable);
            }
        });
        handler.post(progressRunnable);
    }

    /**
     * Follows the player's position twice a second.
     */
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs every 500 ms until onDestroy or a drag removes it. It copies the duration into
            // max and the playing position into progress. Both values are cast from long to int.
            long duration = StarrySky.with().getDuration();
            seekBar.setMax((int) duration);
            seekBar.setProgress((int) StarrySky.with().getPlayingPosition());
            totalTime.setText(FormatUtil.formatMusicTime(duration));
            handler.postDelayed(this, 500);
        }
    };

    private void setPlayIcon(boolean playing) {
        // A playing song shows the stop icon, a paused or stopped one the play icon.
        btnPlayPause.setImageResource(playing ? R.drawable.stop_homework_icon : R.drawable.play_homework_icon);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                // mSong is set in initView before any click, so it is not null here.
                mPresenter.shareRequest(mSong.getSongId());
                break;
            case R.id.btn_play_pause:
                // Toggles playback; restoreMusic resumes a paused song.
                if (StarrySky.with().isPlaying()) {
                    StarrySky.with().pauseMusic();
                } else {
                    StarrySky.with().restoreMusic();
                }
                break;
            case R.id.btn_pre:
                // The song change reaches this screen through onMusicSwitch, which updates the
                // name and counts the view.
                StarrySky.with().skipToPrevious();
                break;
            case R.id.btn_next:
                StarrySky.with().skipToNext();
                break;
        }
    }

    @Override
    public void returnViewCount(ViewCount viewCount) {

    }

    @Override
    public void returnShareContent(Share share) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Builds the shared text as the title, a space and the URL, and offers it in a chooser
        // titled 分享到.
        intent.putExtra(Intent.EXTRA_TEXT, share.data.shareTitle + " " + share.data.shareUrl);
        startActivity(Intent.createChooser(intent, "分享到"));
    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {
        mSong = songInfo;
        songName.setText(songInfo.getSongName());
        // Shows the song's own duration until the next loop run replaces it with the player's
        // value.
        totalTime.setText(FormatUtil.formatMusicTime(songInfo.getDuration()));
        // Each switch, including the first call from initView, sends one view-count request.
        mPresenter.viewCount(new ViewCountBean(mToken, songInfo.getSongId()));
    }

    @Override
    public void onPlayerStart() {
        setPlayIcon(true);
    }

    @Override
    public void onPlayerPause() {
        setPlayIcon(false);
    }

    @Override
    public void onPlayerStop() {
        setPlayIcon(false);
    }

    /**
     * Completion, stop and error all return the icon to play; buffering leaves it unchanged.
     */
    @Override
    public void onPlayCompletion(SongInfo songInfo) {
        setPlayIcon(false);
    }

    @Override
    public void onBuffering() {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        setPlayIcon(false);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    protected void onDestroy() {
        // Without these calls, the loop would keep touching this screen's views and the player
        // would keep a reference to the activity after it is destroyed.
        handler.removeCallbacks(progressRunnable);
        StarrySky.with().removePlayerEventListener(this);
        super.onDestroy();
    }
}

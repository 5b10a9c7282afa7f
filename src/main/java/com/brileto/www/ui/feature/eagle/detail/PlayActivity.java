/*
 * Shows the episode now playing and lets the user step through the list held in
 * EagleSoundListFragment.bookVideos. initView reads the extras, registers with AudioPlayer so the
 * play/pause label follows player events, and reports the first play count. play(index) is the one
 * path for a new episode. It moves position, starts EagleAudioPlayer, retitles the page, posts the
 * index on RxBus under "refresh_eagleList" and counts the play. The listener is removed in
 * onDestroy so player events stop reaching this activity.
 */
package com.brileto.www.ui.feature.eagle.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.brileto.www.R;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.BookBuyInfo;
import com.brileto.www.bean.EagleDetail;
import com.brileto.www.bean.PlayCountBean;
import com.brileto.www.bean.PositionBean;
import com.brileto.www.music.AudioPlayer;
import com.brileto.www.music.OnPlayerEventListener;
import com.brileto.www.music.eagle.EagleAudioPlayer;
import com.brileto.www.ui.fragment.EagleSoundListFragment;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.imageloader.ImageLoaderUtil;

/**
 * 雏鹰讲堂--播放: the episode EagleSoundAdapter started (extras position, title, eagleId, index),
 * with play/pause and the previous/next episode of EagleSoundListFragment.bookVideos. Each episode
 * opened here is counted on the server, and the list highlight follows it.
 */
public class PlayActivity extends BaseActivity<EagleDetailPresenter, EagleDetailModel> implements EagleDetailContract.View, OnPlayerEventListener {
    ImageView ivBack;
    ImageView ivCover;
    TextView tvTitle;
    Button btnPre;
    Button btnPlayPause;
    Button btnNext;

    /**
     * Index into EagleSoundListFragment.bookVideos of the current episode. The previous and next
     * buttons keep it within 0 to size-1.
     */
    int position;
    /**
     * The course id from the extra, or -1 when the extra is absent. It is sent with every play
     * count.
     */
    int eagleId;
    String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_eagle_play;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The token is read once and reused for every PlayCountBean.
        token = SPUtils.getSharedStringData(this, "TOKEN");
        position = getIntent().getIntExtra("position", 0);
        eagleId = getIntent().getIntExtra("eagleId", -1);
        tvTitle.setText(getIntent().getStringExtra("title"));
        ImageLoaderUtil.loadRoundImg(ivCover, SPUtils.getSharedStringData(this, "EAGLE_HEADER"), R.drawable.book_pic);
        AudioPlayer.get().addOnPlayEventListener(this);
        // The label comes from the player's state at open, because this activity hears only the
        // events that arrive after it registers.
        btnPlayPause.setText(AudioPlayer.get().isPausing() ? "播放" : "暂停");
        // The episode opened from the list is counted with the "index" extra. Episodes reached
        // later use the episode's own getIndex().
        mPresenter.setPlayCount(new PlayCountBean(token, eagleId, getIntent().getIntExtra("index", 0)));
    }

    /**
     * The index must be valid for bookVideos. position is updated first, so later previous and
     * next steps count from the new episode. Example: at position 2, pressing next calls play(3),
     * and the list is told to highlight 3.
     */
    private void play(int index) {
        EagleDetail.DataBean.BookVideosBean video = EagleSoundListFragment.bookVideos.get(index);
        position = index;
        EagleAudioPlayer.get().play(index);
        tvTitle.setText(video.getTitle());
        RxBus.getInstance().post("refresh_eagleList", new PositionBean(index));
        mPresenter.setPlayCount(new PlayCountBean(token, eagleId, video.getIndex()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_pre:
                // Stops at the first episode: at position 0 the button does nothing.
                if (position > 0) {
                    play(position - 1);
                }
                break;
            case R.id.btn_next:
                // Moves only when another episode follows. With 5 episodes, next does nothing at
                // position 4.
                if (position < EagleSoundListFragment.bookVideos.size() - 1) {
                    play(position + 1);
                }
                break;
            case R.id.btn_play_pause:
                // If the player has a track loaded (playing, paused or preparing), the button just
                // toggles it. Otherwise, for example after playback completes, the current episode
                // starts again through play, so it is counted again.
                if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing() || AudioPlayer.get().isPreparing()) {
                    AudioPlayer.get().playPause();
                } else {
                    play(position);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before super, so no player callback reaches the views after the
        // activity is destroyed.
        AudioPlayer.get().removeOnPlayEventListener(this);
        super.onDestroy();
    }

    @Override
    public void onPlayerStart() {
        btnPlayPause.setText("暂停");
    }

    @Override
    public void onPlayerPause() {
        btnPlayPause.setText("播放");
    }

    @Override
    public void completePlay() {
        btnPlayPause.setText("播放");
    }

    @Override
    public void onChange(String path) {
        btnPlayPause.setText("暂停");
    }

    @Override
    public void onPublish(int progress) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void returnEagleDetail(EagleDetail eagleDetail) {

    }

    @Override
    public void returnPlayCount(BaseResponse baseResponse) {

    }

    @Override
    public void returnBuyInfo(BookBuyInfo bookBuyInfo) {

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
}

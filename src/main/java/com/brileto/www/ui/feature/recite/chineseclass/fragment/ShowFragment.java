/*
 * Shows the list of playable items for one id passed in the arguments: initView reads the token,
 * id and cover url and attaches a MyShowAdapter, onResume asks the presenter for the item info,
 * and returnSinologyInfo hands the chapter list to the adapter. Tapping a row starts playback
 * through StarrySky and opens PlayingDetailActivity with the adapter's song list, the tapped
 * position and the cover url.
 */
package com.brileto.www.ui.feature.recite.chineseclass.fragment;

import android.media.MediaPlayer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.jaydenxiao.common.base.BaseFragment;
import com.brileto.www.R;
import com.brileto.www.bean.ChineseClass;
import com.brileto.www.bean.SinologyInfo;
import com.brileto.www.bean.SinologyInfoBean;
import com.brileto.www.ui.feature.recite.chineseclass.detail.AlbumContract;
import com.brileto.www.ui.feature.recite.chineseclass.detail.AlbumModel;
import com.brileto.www.ui.feature.recite.chineseclass.detail.AlbumPresenter;
import com.brileto.www.ui.feature.recite.play.PlayingDetailActivity;
import com.brileto.www.ui.newversion.adapter.MyShowAdapter;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.widget.LoadingDialog;
import com.lzx.starrysky.StarrySky;
import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 全部目录
 */
public class ShowFragment extends BaseFragment<AlbumPresenter, AlbumModel> implements AlbumContract.View, OnPlayerEventListener {


    private static final String TAG = "ShowFragment";
    RecyclerView irecyclerView;
    private String mToken;
    /**
     * Empty backing list handed to the adapter at creation; later data arrives through
     * myShowAdapter.setData.
     */
    private List<SinologyInfo.ChapterList> datas = new ArrayList<>();
    private MyShowAdapter myShowAdapter;
    /**
     * Stays 0 when the fragment has no arguments; with arguments, getInt also yields 0 if the key
     * is missing.
     */
    private int sinologyId;//国学id
    private String url;//封面
    private int Length;


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the player fetches the list again; it needs
        // initView to have set mToken and sinologyId first.
        mPresenter.sinologyInfoRequest(new SinologyInfoBean(mToken, sinologyId));
    }

    @Override
    protected void initView() {
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        // The cover url is only logged here and forwarded to the player screen on a row tap.
        url = getArguments() != null ? getArguments().getString("url") : null;
        Log.e(TAG, "节目_url = " + url);


        if (getArguments() != null) {
            sinologyId = getArguments().getInt("sinologyId");
        }
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        myShowAdapter = new MyShowAdapter(getActivity(), datas);
        irecyclerView.setAdapter(myShowAdapter);
        //条目的点击事件--音乐
        myShowAdapter.setOnItemClickListener(new MyShowAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(SongInfo songInfo, int position) {
                //数据集合
                List<SongInfo> songInfoList = myShowAdapter.getSongInfoList();
                // With a non-empty adapter list, the whole list goes to the player starting at
                // position, so tapping row 2 of 5 starts at index 2 with all five still in the
                // list; otherwise only the row's own SongInfo is played.
                if (songInfoList.size() > 0) {
                    StarrySky.with().playMusic(songInfoList, position);
                } else {
                    StarrySky.with().playMusicByInfo(songInfo);
                }
                // 启动到音乐播放详情页面
                PlayingDetailActivity.launch(getActivity(), songInfoList, position, url);
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Only dismisses the shared loading dialog.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void returnSinologyInfo(SinologyInfo sinologyInfo) {
        Log.e(TAG, "加载国学信息sinologyInfo = " + sinologyInfo);
        // Only a non-null chapter list replaces the adapter data; a null list leaves the rows
        // shown before.
        if (sinologyInfo.data.chapterList != null) {
            myShowAdapter.setData(sinologyInfo.data.chapterList);
        }
    }

    @Override
    public void returnChineseList(ChineseClass chineseClass) {

    }

    private void getTime(String url) {
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(url);
            mp.prepare();
            Length = mp.getDuration();
            Log.e(TAG, "getTime_Length = " + Length);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mp.release();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_show;
    }

    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPlayCompletion(SongInfo songInfo) {

    }

    @Override
    public void onBuffering() {

    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }

    @Override
    public void onPlayerStop() {

    }

    @Override
    public void onMusicSwitch(SongInfo songInfo) {

    }
}

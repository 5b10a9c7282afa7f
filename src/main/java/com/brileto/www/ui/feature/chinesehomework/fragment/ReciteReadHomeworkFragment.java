/*
 * Shows one recitation task: its date and content, how many students finished, a paged student
 * list, a play button for the task audio, and a comment area that opens the teacher's text and/or
 * voice feedback. initView sets up the list and asks the presenter for page 1. The presenter
 * answers through returnReciteTaskDetail or showErrorTip. onRefresh and onLoadMore change
 * currentPage and the adapter's page-bean refresh flag, and setData and showErrorTip read that
 * flag to choose between replacing and appending rows. Task audio goes through the shared
 * AudioPlayer, with delayed handler messages and the static isPlaying flag. Teacher voice goes
 * through MediaPlayUtil. The RxBus events refresh_stop2 and completePlay2 reset the play button.
 */
package com.brileto.www.ui.feature.chinesehomework.fragment;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseFragment;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.bean.GetReciteTaskDetailBean;
import com.brileto.www.bean.ReciteTaskDetail;
import com.brileto.www.music.AudioPlayer;
import com.brileto.www.music.OnPlayerEventListener;
import com.brileto.www.ui.feature.chinesehomework.adapter.ReciteReadHomeworkAdapter;
import com.brileto.www.ui.feature.chinesehomework.detail.ReciteTaskDetailContract;
import com.brileto.www.ui.feature.chinesehomework.detail.ReciteTaskDetailModel;
import com.brileto.www.ui.feature.chinesehomework.detail.ReciteTaskDetailPresenter;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.widget.CenterDialog;
import com.brileto.www.widget.LoadingDialog;
import com.brileto.www.widget.PlayLoadingDialog;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 类描述：诵读作业子页面
 */
public class ReciteReadHomeworkFragment extends BaseFragment<ReciteTaskDetailPresenter, ReciteTaskDetailModel> implements ReciteTaskDetailContract.View, OnRefreshListener, OnLoadMoreListener, OnPlayerEventListener {

    /**
     * These view fields are filled by ButterKnife.bind in onCreateView and stay null before it
     * runs.
     */
    TextView tvDate;
    TextView tvContent;
    TextView tvCompleteCount;
    IRecyclerView irecyclerView;
    TextView tvNoStudent;
    LinearLayout llLayout;
    ImageView ivPlay;
    ImageView ivComment;
    RelativeLayout rlCommentLayout;

    //数据内容详情页请求所需字段
    public int currentPage = 1;
    /**
     * Reassigned to the latest response's student list on each reply, so it holds one page, not
     * the accumulated rows.
     */
    List<ReciteTaskDetail.StudentList> datas = new ArrayList<>();
    ReciteReadHomeworkAdapter reciteReadHomeworkAdapter;
    private static final String TAG = "ReciteHomeworkFragment";
    /**
     * Token read from shared preferences and sent with every detail request.
     */
    String mToken;
    /**
     * Only the first response can switch to the no-student message; later responses always go
     * through setData.
     */
    boolean isFirstLoad = true;
    /**
     * Null or empty means the task has no audio, and the play button is disabled.
     */
    String taskVoiceUrl;
    //老师评论相关字段
    String commentTitle;
    String teacherComment;
    String teacherVoiceUrl;
    String teacherVoiceLength;
    /**
     * Static, so one flag is shared by every instance of this fragment; it decides whether a play
     * tap schedules play or pause.
     */
    public static boolean isPlaying = false;
    /**
     * Read from the READ_TYPE argument and sent with each request; stays 0 when no arguments are
     * given.
     */
    int type;
    boolean isFirstInto = true;
    int taskId;

    @Override
    public void initPresenter() {
        // The presenter must be linked to this view and the model before getReciteTaskDetail sends
        // anything.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_aloudhomework;
    }

    @Override
    protected void initView() {
        // Registers for player callbacks so completePlay runs when the task audio ends; onDestroy
        // removes it.
        AudioPlayer.get().addOnPlayEventListener(this);
        Log.e(TAG, "initView");

        if (getArguments() != null) {
            taskId = getArguments().getInt("taskId");
            type = getArguments().getInt("READ_TYPE");
        }
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reciteReadHomeworkAdapter = new ReciteReadHomeworkAdapter(getActivity(), datas);
        irecyclerView.setAdapter(reciteReadHomeworkAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        // Reset to page 1 so the first request starts the list from the top.
        currentPage = 1;
        getReciteTaskDetail();
        // On refresh_stop2 the button goes back to play, or to disabled when there is no audio,
        // and a playing track is paused rather than stopped.
        mRxManager.on("refresh_stop2", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (taskVoiceUrl == null || taskVoiceUrl.equals("")) {
                    ivPlay.setImageResource(R.drawable.no_homework_icon);
                    ivPlay.setEnabled(false);
                } else {
                    ivPlay.setImageResource(R.drawable.play_homework_icon);
                    ivPlay.setEnabled(true);
                    if (AudioPlayer.get().isPlaying()) {
                        AudioPlayer.get().pausePlayer();
                    }
                }
            }
        });
        // completePlay2 is posted by completePlay below; unlike refresh_stop2 it stops the player
        // outright.
        mRxManager.on("completePlay2", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (taskVoiceUrl == null || taskVoiceUrl.equals("")) {
                    ivPlay.setImageResource(R.drawable.no_homework_icon);
                    ivPlay.setEnabled(false);
                } else {
                    ivPlay.setImageResource(R.drawable.play_homework_icon);
                    ivPlay.setEnabled(true);
                    AudioPlayer.get().stopPlayer();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause");
        // playPause is only reached while playing, so here it pauses.
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().playPause();
        }
        // Leaving the page always shows the idle button state and redraws the rows with the
        // adapter out of its playing state.
        isPlaying = false;
        if (taskVoiceUrl == null || taskVoiceUrl.equals("")) {
            ivPlay.setImageResource(R.drawable.no_homework_icon);
            ivPlay.setEnabled(false);
        } else {
            ivPlay.setImageResource(R.drawable.play_homework_icon);
            ivPlay.setEnabled(true);
        }
        reciteReadHomeworkAdapter.isPlay = false;
        reciteReadHomeworkAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.e(TAG, "Fragment_界面可见");
            if (isFirstInto) {
                isFirstInto = false;
            }
        } else {
            Log.e(TAG, "Fragment_界面不可见");
        }
    }

    /**
     * On failure a refresh only stops the spinner. A failed load-more undoes onLoadMore's
     * increment: a page 3 request that fails sets currentPage back to 2, so the next load-more
     * asks for page 3 again.
     */
    @Override
    public void showErrorTip(String msg) {
        if (reciteReadHomeworkAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
        } else {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            // The guard keeps the page at 1 or more.
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void showLoading(String message) {
    }

    private void getReciteTaskDetail() {
        // Requests ten rows per page for this task, type and page.
        mPresenter.reciteTaskDetailRequest(new GetReciteTaskDetailBean(mToken, currentPage, "10", type, taskId));
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail) {
        Log.e(TAG, "吟诵作业-reciteTaskDetail = " + reciteTaskDetail);

        // Shows the creation time followed by the weekday text.
        tvDate.setText(reciteTaskDetail.data.taskInfo.taskCreateTime + " " + reciteTaskDetail.data.taskInfo.week);
        tvContent.setText(reciteTaskDetail.data.taskInfo.taskContent);
        tvCompleteCount.setText(reciteTaskDetail.data.studentCount + " 人完成");
        taskVoiceUrl = reciteTaskDetail.data.taskVoiceUrl;
        // Only status 1 enables the comment area and caches the title, text, voice path and voice
        // length for the dialog; any other value makes the area unclickable.
        if (reciteTaskDetail.data.commentStatus == 1) {
            ivComment.setImageResource(R.drawable.comment_normal);
            rlCommentLayout.setClickable(true);
            commentTitle = reciteTaskDetail.data.commentTitle;
            teacherComment = reciteTaskDetail.data.teacherComment;
            teacherVoiceUrl = reciteTaskDetail.data.teacherVoiceUrl;
            teacherVoiceLength = reciteTaskDetail.data.teacherVoiceLength;
        } else {
            ivComment.setImageResource(R.drawable.comment_no);
            rlCommentLayout.setClickable(false);
        }
        // A response with audio stops whatever the shared player is doing and clears isPlaying, so
        // the button matches the idle play icon.
        if (taskVoiceUrl == null || taskVoiceUrl.equals("")) {
            ivPlay.setImageResource(R.drawable.no_homework_icon);
            ivPlay.setEnabled(false);
        } else {
            ivPlay.setImageResource(R.drawable.play_homework_icon);
            ivPlay.setEnabled(true);
            if (AudioPlayer.get().isPlaying()) {
                AudioPlayer.get().stopPlayer();
            }
            isPlaying = false;
        }
        datas = reciteTaskDetail.data.studentList;
        // Only on the first response does an empty list hide the list and show the no-student
        // text. Later empty pages go to setData, which shows the end footer on a load-more and
        // replaces the rows with nothing on a refresh.
        if (isFirstLoad) {
            isFirstLoad = false;
            if (reciteTaskDetail.data.studentList.size() == 0) {
                tvNoStudent.setVisibility(View.VISIBLE);
                irecyclerView.setVisibility(View.GONE);
            } else {
                setData(datas);
            }
        } else {
            setData(datas);
        }
    }

    /**
     * A refresh replaces every row. A load-more appends a non-empty page; an empty page shows the
     * end footer and adds nothing. For example, page 2 returning 0 rows gives the end footer.
     */
    private void setData(List<ReciteTaskDetail.StudentList> datas) {
        if (reciteReadHomeworkAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            reciteReadHomeworkAdapter.replaceAll(datas);
        } else {
            if (datas.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                reciteReadHomeworkAdapter.addAll(datas);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come after the base class has inflated the layout, because the lookups
        // search that view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The refresh flag is set before the request so that the response and error paths treat it
        // as a replace.
        reciteReadHomeworkAdapter.getPageBean().setRefresh(true);
        irecyclerView.setRefreshing(true);
        currentPage = 1;
        getReciteTaskDetail();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Clearing the flag makes setData append and makes showErrorTip roll back the page.
        reciteReadHomeworkAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        // The page is raised before the request; showErrorTip lowers it again if the request
        // fails.
        currentPage++;
        getReciteTaskDetail();
    }

    /**
     * Holds the most recently started frame animation; stopAnim stops this one whichever image it
     * is given.
     */
    AnimationDrawable animationDrawableDialog;

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                // Neither branch acts immediately. When isPlaying is true, message 2 pauses after
                // 1500 ms; otherwise a loading dialog shows and message 1 starts playback after
                // 1500 ms.
                if (isPlaying) {
                    mHandler.sendEmptyMessageDelayed(2, 1500);
                } else {
                    // This dialog is kept in a field so that the handler can close it when message
                    // 1 arrives.
                    playLoadingDialog = new PlayLoadingDialog(getActivity(), R.layout.dialog_play_loading);
                    playLoadingDialog.show();
                    mHandler.sendEmptyMessageDelayed(1, 1500);
                }
                break;
            case R.id.rl_comment_layout:
                // Both text and voice present gives the combined dialog. Otherwise non-empty text
                // gives the text-only dialog, and an empty text gives the voice dialog whatever
                // the voice path holds.
                if (StringUtil.isEmpty(teacherComment) || StringUtil.isEmpty(teacherVoiceUrl)) {
                    //显示其中一个
                    if (!StringUtil.isEmpty(teacherComment)) {
                        //显示评价对话框
                        final CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment1,
                                new int[]{R.id.dialog_cancel, R.id.voice_layout});
                        centerDialog.show();
                        TextView dialog_commentTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                        dialog_commentTitle.setText(commentTitle);
                        centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(CenterDialog dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.dialog_cancel:
                                        centerDialog.dismiss();
                                        break;
                                }
                            }
                        });
                        EditText et_read = centerDialog.findViewById(R.id.et_read);
                        // Four leading spaces indent the comment text; tapping the field hides the
                        // soft keyboard.
                        et_read.setText("    " + teacherComment);
                        et_read.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                KeyBordUtil.hideSoftKeyboard(v);
                            }
                        });
                    } else {
                        //显示语音对话框
                        final CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment2,
                                new int[]{R.id.dialog_cancel, R.id.voice_layout});
                        centerDialog.show();
                        TextView dialog_commentTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                        dialog_commentTitle.setText(commentTitle);
                        TextView voice_length = centerDialog.findViewById(R.id.voice_length);
                        // The stored length string is formatted by TimeUtil for display.
                        voice_length.setText(TimeUtil.getVoiceLength(teacherVoiceLength));
                        ImageView iv_animDialog = centerDialog.findViewById(R.id.iv_anim);
                        centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                            @Override
                            public void OnCenterItemClick(CenterDialog dialog, View view) {
                                switch (view.getId()) {
                                    case R.id.dialog_cancel:
                                        centerDialog.dismiss();
                                        // Closing the dialog also stops the teacher voice so it
                                        // does not keep playing afterwards.
                                        if (MediaPlayUtil.getInstance().isPlaying()) {
                                            MediaPlayUtil.getInstance().stop();
                                        }
                                        break;
                                    case R.id.voice_layout:
                                        // Stops the task audio first and resets the play button,
                                        // so the two players never sound together.
                                        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                            AudioPlayer.get().stopPlayer();
                                            isPlaying = false;
                                            ivPlay.setImageResource(R.drawable.play_homework_icon);
                                        }
                                        // A tap on the voice row toggles the teacher voice: stop
                                        // and freeze the animation if it is playing, otherwise
                                        // animate and start it.
                                        if (MediaPlayUtil.getInstance().isPlaying()) {
                                            MediaPlayUtil.getInstance().stop();
                                            stopAnim(iv_animDialog);
                                        } else {
                                            startAnim(iv_animDialog);
                                            MediaPlayUtil.getInstance().playFromNet(getActivity(),
                                                    "https://voice-files.example/" + teacherVoiceUrl);
                                            // When the voice finishes, the completion listener
                                            // returns the icon to its still image.
                                            MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mediaPlayer) {
                                                    stopAnim(iv_animDialog);
                                                }
                                            });
                                        }
                                        break;
                                }
                            }
                        });
                    }
                } else {
                    //显示评价和语音对话框
                    final CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment,
                            new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    // The combined dialog behaves like the two single dialogs together: text in
                    // the edit box, voice on the voice row.
                    centerDialog.show();
                    TextView dialog_commentTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(commentTitle);
                    EditText et_read = centerDialog.findViewById(R.id.et_read);
                    et_read.setText("    " + teacherComment);
                    TextView voice_length = centerDialog.findViewById(R.id.voice_length);
                    voice_length.setText(TimeUtil.getVoiceLength(teacherVoiceLength));
                    ImageView iv_animDialog = centerDialog.findViewById(R.id.iv_anim);
                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    centerDialog.dismiss();
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                    }
                                    break;
                                case R.id.voice_layout:
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                        AudioPlayer.get().stopPlayer();
                                        isPlaying = false;
                                        ivPlay.setImageResource(R.drawable.play_homework_icon);
                                    }
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog);
                                    } else {
                                        startAnim(iv_animDialog);
                                        MediaPlayUtil.getInstance().playFromNet(getActivity(),
                                                "https://voice-files.example/" + teacherVoiceUrl);
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mediaPlayer) {
                                                stopAnim(iv_animDialog);
                                            }
                                        });
                                    }
                                    break;
                            }
                        }
                    });
                }

                break;
        }
    }

    private Dialog playLoadingDialog;
    /**
     * Uses the Looper of the thread that builds the fragment. It receives the delayed play (1) and
     * pause (2) messages sent by onViewClicked.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://播放
                    // The loading dialog closes before playback starts. The adapter is told to
                    // leave its stop state and redraw, so its rows reflect that the task audio is
                    // playing.
                    PlayLoadingDialog.closeDialog(playLoadingDialog);
                    isPlaying = true;
                    ivPlay.setImageResource(R.drawable.stop_homework_icon);
                    AudioPlayer.get().play("https://voice-files.example/" + taskVoiceUrl);
                    reciteReadHomeworkAdapter.setStop(false);
                    reciteReadHomeworkAdapter.notifyDataSetChanged();
                    break;
                case 2://暂停播放
                    // Pausing, rather than stopping, leaves the track loaded in the shared player.
                    isPlaying = false;
                    ivPlay.setImageResource(R.drawable.play_homework_icon);
                    AudioPlayer.get().pausePlayer();
                    break;
            }
        }
    };

    /**
     * 开始帧动画
     */
    private void startAnim(ImageView iv_anim) {
        // Keeps the drawable so that stopAnim can stop it later.
        iv_anim.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableDialog = (AnimationDrawable) iv_anim.getDrawable();
        animationDrawableDialog.start();
    }

    /**
     * 停止帧动画
     */
    private void stopAnim(ImageView iv_anim) {
        // The check avoids a null drawable when no animation has started yet; the image is then
        // reset to the still voice icon.
        if (animationDrawableDialog != null) {
            animationDrawableDialog.stop();
            iv_anim.setImageResource(R.drawable.voice_three);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing pending messages stops a delayed play or pause from firing on a destroyed view.
        AudioPlayer.get().removeOnPlayEventListener(this);
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The other player callbacks are required by the listener interface but do nothing here.
     */
    @Override
    public void onChange(String path) {

    }

    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPublish(int progress) {

    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void completePlay() {
        // The posted event reaches this fragment's own completePlay2 subscription, which resets
        // the button and stops the player; the adapter rows are also cleared of their playing
        // state.
        RxBus.getInstance().post("completePlay2", true);
        reciteReadHomeworkAdapter.isPlay = false;
        reciteReadHomeworkAdapter.notifyDataSetChanged();
        isPlaying = false;
    }
}

/*
 * Shows the detail screen of a Chinese homework task and the paged list of students who completed
 * it. The presenter requests pages; returnReciteTaskDetail fills the header views, and setData
 * either replaces or appends list rows depending on the adapter's page-bean refresh flag. The task
 * recording plays through the shared AudioPlayer, started or paused by a Handler message sent 1.5
 * seconds after a tap. The teacher's voice comment plays through MediaPlayUtil inside a comment
 * dialog. The static isPlaying, the adapter's isPlay flag and the "refresh_stop"/"completePlay"
 * RxBus events keep the play button and the list in step.
 */
package com.brileto.www.ui.feature.chinesehomework.detail.detailNew;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.irecyclerview.IRecyclerView;
import com.aspsine.irecyclerview.OnLoadMoreListener;
import com.aspsine.irecyclerview.OnRefreshListener;
import com.aspsine.irecyclerview.widget.LoadMoreFooterView;
import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.bean.GetReciteTaskDetailBean;
import com.brileto.www.bean.ReciteTaskDetail;
import com.brileto.www.music.AudioPlayer;
import com.brileto.www.music.OnPlayerEventListener;
import com.brileto.www.ui.feature.chinesehomework.adapter.AloudHomeworkAdapter;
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
 * 新版的中文作业--朗读作业详情
 */
public class ChineseHomeWorkDetailActivityNew extends BaseActivity<ReciteTaskDetailPresenter, ReciteTaskDetailModel> implements
        ReciteTaskDetailContract.View, OnRefreshListener, OnLoadMoreListener, OnPlayerEventListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_taskType)
    TextView tvTaskType;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Its icon and enabled state follow two things: whether taskVoiceUrl is non-empty, and whether
     * the task recording is currently playing.
     */
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    /**
     * Clickable only when the latest reply had commentStatus 1; a click opens one of three comment
     * dialogs.
     */
    @BindView(R.id.rl_comment_layout)
    RelativeLayout rlCommentLayout;
    @BindView(R.id.tv_complete_count)
    TextView tvCompleteCount;
    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.tv_teacherComment)
    TextView tvTeacherComment;
    /**
     * Made visible instead of the list only when the very first reply has an empty student list.
     */
    @BindView(R.id.tv_noStudent)
    TextView tvNoStudent;

    /**
     * A new dialog is created on each play tap; message 1 closes whichever dialog this field holds
     * at that moment.
     */
    private Dialog playLoadingDialog;
    String mToken;
    /**
     * Holds the frame animation last started by startAnim; stopAnim stops this one, whichever
     * ImageView it is given.
     */
    AnimationDrawable animationDrawableDialog;
    /**
     * A 1-based page number sent with each request. onLoadMore increments it before the request,
     * and showErrorTip steps it back when a load-more fails, e.g. a failed page 3 returns it to 2,
     * so the next load-more asks for 3 again.
     */
    public int currentPage = 1; //默认第一页
    /**
     * Sent unchanged as 1 in every request.
     */
    int type = 1;
    /**
     * Defaults to -1 when the intent carries no extra. taskType only selects the header label, and
     * values outside 1 to 4 leave the label as laid out.
     */
    int taskId;
    int taskType;

    /**
     * Reassigned to each reply's student list; rows reach the adapter only through replaceAll or
     * addAll in setData.
     */
    List<ReciteTaskDetail.StudentList> datas = new ArrayList<>();
    AloudHomeworkAdapter aloudHomeworkAdapter;
    /**
     * A relative path appended to the media base URL when played; null or empty means there is no
     * recording, and the play button is disabled.
     */
    String taskVoiceUrl;
    /**
     * These four are filled only when commentStatus is 1; otherwise they keep earlier values, or
     * null before any comment arrived.
     */
    String commentTitle;
    String teacherComment;
    String teacherVoiceUrl;
    String teacherVoiceLength;
    /**
     * Ensures that only the first reply can switch to the no-student view.
     */
    boolean isFirstLoad = true;
    /**
     * Static, so shared by every instance. It is true from message 1 until a pause, onPause,
     * completePlay or a teacher-voice tap, and it decides whether a play tap schedules a pause or
     * a start.
     */
    public static boolean isPlaying;

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter, which later answers through
        // returnReciteTaskDetail or showErrorTip.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chinesehomeworkdetail_new;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        //设置播放监听器
        AudioPlayer.get().addOnPlayEventListener(this);

        taskId = getIntent().getIntExtra("taskId", -1);
        taskType = getIntent().getIntExtra("taskType", -1);
        // The token saved under "TOKEN" is sent with every page request.
        mToken = SPUtils.getSharedStringData(mContext, "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        aloudHomeworkAdapter = new AloudHomeworkAdapter(mContext, datas);
        irecyclerView.setAdapter(aloudHomeworkAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);

        // Start from page 1 before the first request.
        currentPage = 1; //默认第一页
        getReciteTaskDetail();
        //监听播放停止
        mRxManager.on("refresh_stop", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (taskVoiceUrl != null && !taskVoiceUrl.equals("")) {
                    ivPlay.setImageResource(R.drawable.play_homework_icon);
                    ivPlay.setEnabled(true);
                } else {
                    ivPlay.setImageResource(R.drawable.no_homework_icon);
                    ivPlay.setEnabled(false);
                }
            }
        });

        //监听播放完毕
        mRxManager.on("completePlay", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (taskVoiceUrl != null && !taskVoiceUrl.equals("")) {
                    ivPlay.setImageResource(R.drawable.play_homework_icon);
                    ivPlay.setEnabled(true);
                    AudioPlayer.get().stopPlayer();
                } else {
                    ivPlay.setImageResource(R.drawable.no_homework_icon);
                    ivPlay.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
        // The page-bean flag tells which request failed. A failed refresh only hides the spinner
        // and keeps page 1. A failed load-more hides the footer and rolls the page back, but never
        // below 1. The message itself is not shown.
        if (aloudHomeworkAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
        } else {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the task recording whether it is playing or still preparing, then resets the
        // shared flag and the button to match the recording's presence.
        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
            AudioPlayer.get().stopPlayer();
        }
        isPlaying = false;

        if (taskVoiceUrl != null && !taskVoiceUrl.equals("")) {
            ivPlay.setImageResource(R.drawable.play_homework_icon);
            ivPlay.setEnabled(true);
        } else {
            ivPlay.setImageResource(R.drawable.no_homework_icon);
            ivPlay.setEnabled(false);
        }

        // Clears the adapter's playing flag and redraws every row so none shows a playing state.
        aloudHomeworkAdapter.isPlay = false;
        aloudHomeworkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops pending start or pause messages, so a tap made just before destruction does not
        // trigger playback afterwards.
        mHandler.removeCallbacksAndMessages(null);
        //停止播放并移除播放监听器
        if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
            AudioPlayer.get().stopPlayer();
        }
        AudioPlayer.get().removeOnPlayEventListener(this);
    }

    private void getReciteTaskDetail() {
        // Page size is fixed at "10". Token, page, type and taskId are packed into the request
        // bean.
        mPresenter.reciteTaskDetailRequest(new GetReciteTaskDetailBean(mToken, currentPage, "10", type, taskId));
    }

    //接受消息处理
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PlayLoadingDialog.closeDialog(playLoadingDialog);
                    isPlaying = true;
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.drawable.stop_homework_icon);
                    }
                    //播放录音
                    AudioPlayer.get().play("https://media-storage.example/" + taskVoiceUrl);
                    // Clears the adapter's stop state and redraws the rows for the running task
                    // recording.
                    aloudHomeworkAdapter.setStop(false);
                    aloudHomeworkAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    isPlaying = false;
                    if (ivPlay != null) {
                        ivPlay.setImageResource(R.drawable.play_homework_icon);
                    }
                    // Pauses rather than stops; isPlaying becomes false, so the next tap goes
                    // through message 1 again.
                    AudioPlayer.get().pausePlayer();
                    break;
            }
        }
    };

    @Override
    public void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail) {
        Log.e("test", "朗读作业-reciteTaskDetail = " + reciteTaskDetail);
        // The date line is the creation time, a space, then the weekday.
        tvDate.setText(reciteTaskDetail.data.taskInfo.taskCreateTime + " " + reciteTaskDetail.data.taskInfo.week);
        tvContent.setText(reciteTaskDetail.data.taskInfo.taskContent);
        tvCompleteCount.setText(reciteTaskDetail.data.studentCount + " 人完成");
        taskVoiceUrl = reciteTaskDetail.data.taskVoiceUrl;

        //taskType 1 朗读作业 2 背诵作业 3 吟诵作业 4 书写作业
        if (taskType == 1) {
            tvTaskType.setVisibility(View.VISIBLE);
            tvTaskType.setText("朗读作业");
        } else if (taskType == 2) {
            tvTaskType.setVisibility(View.VISIBLE);
            tvTaskType.setText("背诵作业");
        } else if (taskType == 3) {
            tvTaskType.setVisibility(View.VISIBLE);
            tvTaskType.setText("吟诵作业");
        } else if (taskType == 4) {
            tvTaskType.setVisibility(View.VISIBLE);
            tvTaskType.setText("书写作业");
        }

        // Only status 1 enables the comment area and caches the comment fields. Any other value
        // disables clicks but leaves earlier cached values in place.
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

        if (taskVoiceUrl != null && !taskVoiceUrl.equals("")) {
            ivPlay.setImageResource(R.drawable.play_homework_icon);
            ivPlay.setEnabled(true);
            // Every reply with a recording, whether from a refresh or a load-more, stops a running
            // task playback and clears both playing flags, so playback never continues across a
            // page load.
            if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                AudioPlayer.get().stopPlayer();
                isPlaying = false;
                aloudHomeworkAdapter.isPlay = false;
                aloudHomeworkAdapter.notifyDataSetChanged();
            }
        } else {
            ivPlay.setImageResource(R.drawable.no_homework_icon);
            ivPlay.setEnabled(false);
        }

        datas = reciteTaskDetail.data.studentList;
        //第一次加载判断学生数量是否为0
        if (isFirstLoad) {
            isFirstLoad = false;
            if (reciteTaskDetail.data.studentList.size() == 0) {
                //显示暂无学生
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
     * 设置数据
     *
     */
    private void setData(List<ReciteTaskDetail.StudentList> data) {
        // In refresh mode the spinner stops, the footer hides and the rows are replaced. In
        // load-more mode a non-empty page is appended; an empty one, e.g. page 3 of a 20-student
        // list at 10 per page, shows THE_END.
        if (aloudHomeworkAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            aloudHomeworkAdapter.replaceAll(data);
        } else {
            if (data.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                aloudHomeworkAdapter.addAll(data);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public void onRefresh() {
        if (irecyclerView != null) {
            // The mode must be set before the request so that setData and showErrorTip handle the
            // reply correctly.
            aloudHomeworkAdapter.getPageBean().setRefresh(true);
            irecyclerView.setRefreshing(true);
            currentPage = 1; //默认第一页
            getReciteTaskDetail();
        }
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        if (irecyclerView != null) {
            aloudHomeworkAdapter.getPageBean().setRefresh(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
            // Incremented before the request; showErrorTip undoes it on failure.
            currentPage++;
            getReciteTaskDetail();
        }
    }

    @OnClick({R.id.iv_play, R.id.rl_comment_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                //播放作业录音
                if (isPlaying) {//录音正在播放
                    // Each tap queues its own delayed message, so several taps within 1.5 seconds
                    // run several start or pause steps in order.
                    mHandler.sendEmptyMessageDelayed(2, 1500);
                } else {
                    playLoadingDialog = new PlayLoadingDialog(mContext, R.layout.dialog_play_loading);
                    playLoadingDialog.show();
                    mHandler.sendEmptyMessageDelayed(1, 1500);
                }
                break;
            case R.id.rl_comment_layout:
                //有语音和文字
                if (!StringUtil.isEmpty(teacherComment) && !StringUtil.isEmpty(teacherVoiceUrl)) {
                    CenterDialog centerDialog2 = new CenterDialog(mContext, R.layout.dialog_comment, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog2.show();
                    TextView dialog_commentTitle = centerDialog2.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(commentTitle);
                    EditText et_read = centerDialog2.findViewById(R.id.et_read);
                    // The four leading spaces indent the first line of the comment text.
                    et_read.setText("    " + teacherComment);

                    //老师语音播放
                    TextView voice_length = centerDialog2.findViewById(R.id.voice_length);
                    // TimeUtil turns the stored length string into the displayed duration.
                    voice_length.setText(TimeUtil.getVoiceLength(teacherVoiceLength));
                    final ImageView iv_animDialog = centerDialog2.findViewById(R.id.iv_anim);

                    centerDialog2.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    centerDialog2.dismiss();
                                    //停止老师语音播放
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                    }
                                    break;
                                case R.id.voice_layout:
                                    // Stops the task recording first, so the two players are not
                                    // heard together. The adapter's isPlay flag is not changed
                                    // here.
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                        AudioPlayer.get().stopPlayer();
                                        isPlaying = false;
                                        ivPlay.setImageResource(R.drawable.play_homework_icon);
                                    }

                                    //老师语音播放
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog);
                                    } else {
                                        startAnim(iv_animDialog);
                                        MediaPlayUtil.getInstance().playFromNet(mContext, "https://media-storage.example/" + teacherVoiceUrl);
                                        // The completion listener is attached after playFromNet
                                        // starts, and the listener only resets the dialog
                                        // animation.
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                stopAnim(iv_animDialog);
                                            }
                                        });
                                    }

                                    break;
                            }
                        }
                    });
                } else if (!StringUtil.isEmpty(teacherComment)) { //只有文字
                    // voice_layout is registered as a clickable id, but this text-only dialog
                    // handles only cancel.
                    final CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment1, new int[]{R.id.dialog_cancel, R.id.voice_layout});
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
                    final EditText et_read = centerDialog.findViewById(R.id.et_read);
                    et_read.setText("    " + teacherComment);
                    // Tapping the comment text hides the soft keyboard.
                    et_read.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyBordUtil.hideSoftKeyboard(v);
                        }
                    });
                } else { //只有语音
                    final CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment2, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    TextView dialog_commentTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(commentTitle);

                    //老师语音播放
                    TextView voice_length = centerDialog.findViewById(R.id.voice_length);
                    voice_length.setText(TimeUtil.getVoiceLength(teacherVoiceLength));
                    final ImageView iv_animDialog = centerDialog.findViewById(R.id.iv_anim);

                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    centerDialog.dismiss();
                                    //停止老师语音播放
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                    }
                                    break;
                                case R.id.voice_layout:
                                    // Same order as in the text-and-voice dialog: the task
                                    // recording stops before the teacher's voice is toggled.
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                        AudioPlayer.get().stopPlayer();
                                        isPlaying = false;
                                        ivPlay.setImageResource(R.drawable.play_homework_icon);
                                    }

                                    //老师语音播放
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog);
                                    } else {
                                        startAnim(iv_animDialog);
                                        MediaPlayUtil.getInstance().playFromNet(mContext, "https://media-storage.example/" + teacherVoiceUrl);
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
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

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 开始Dialog动画
     */
    private void startAnim(ImageView ivDialog) {
        // The drawable from voice_frame_anim is cast to AnimationDrawable, so that resource must
        // be a frame animation.
        ivDialog.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableDialog = (AnimationDrawable) ivDialog.getDrawable();
        animationDrawableDialog.start();
    }

    /**
     * 停止Dialog动画
     */
    private void stopAnim(ImageView ivDialog) {
        // Does nothing until startAnim has run once; afterwards it stops the stored animation and
        // shows the static voice_three image.
        if (animationDrawableDialog != null) {
            animationDrawableDialog.stop();
            ivDialog.setImageResource(R.drawable.voice_three);
        }
    }


    /**
     * Among the player callbacks this screen acts only on completePlay; this one and the four
     * after it are empty.
     */
    @Override
    public void onChange(String s) {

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

    /**
     * 录音播放完毕
     */
    @Override
    public void completePlay() {
        // The RxBus post reaches the "completePlay" handler registered in initView, which resets
        // the button and stops the player; the adapter and the shared flag are then cleared here.
        RxBus.getInstance().post("completePlay", true);

        aloudHomeworkAdapter.isPlay = false;
        aloudHomeworkAdapter.notifyDataSetChanged();

        isPlaying = false;
    }
}

/*
 * Shows one reading-homework task: its date, text, completion count, a button that plays the
 * task's audio, a teacher-comment button, and a paged list of the students who completed it.
 * initView reads the task id and read type from the arguments and the token from shared
 * preferences, then requests page 1 through the presenter. Results arrive in
 * returnReciteTaskDetail, and the list is refreshed or extended through setData. The play button
 * works through mHandler with a 1.5 second delay. Two RxBus events and the AudioPlayer listener
 * keep the play icon in sync with playback. The listener is registered in initView and removed in
 * onDestroy.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
 * @描述 朗读作业
 */

public class AloudHomeworkFragment extends BaseFragment<ReciteTaskDetailPresenter, ReciteTaskDetailModel>
        implements ReciteTaskDetailContract.View,
        OnRefreshListener,
        OnLoadMoreListener, OnPlayerEventListener{
    private static final String TAG = "AloudHomeworkFragment";

    /**
     * One-based page number sent with each request. onRefresh resets it to 1, onLoadMore
     * increments it, and a failed load-more rolls it back.
     */
    public int currentPage = 1;

    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_completeCount)
    TextView tvCompleteCount;
    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    @BindView(R.id.tv_noStudent)
    TextView tvNoStudent;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.tv_teacher_comment)
    TextView tvTeacherComment;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.rl_comment_layout)
    RelativeLayout rlCommentLayout;


    AloudHomeworkAdapter aloudHomeworkAdapter;
    /**
     * taskId and type stay 0 when the fragment has no arguments, and a request is then sent with
     * those zeros.
     */
    int taskId;
    int type;
    String mToken;
    /**
     * Starts as the empty list handed to the adapter. Reassigning the field later does not change
     * the adapter's list; rows change only through replaceAll and addAll.
     */
    List<ReciteTaskDetail.StudentList> datas = new ArrayList<>();
    /**
     * Only the first response may swap the list for the no-student placeholder. Later empty pages
     * go through setData instead.
     */
    boolean isFirstLoad = true;
    String taskVoiceUrl;
    /**
     * Static, so its value is shared by every instance and outlives the fragment. onViewClicked
     * reads it to decide whether a tap pauses or starts the task audio.
     */
    public static boolean isPlaying = false;
    boolean isFirstInto = true;

    String commentTitle;//评语标题
    String teacherComment;//评语
    String teacherVoiceUrl;//评语语音
    String teacherVoiceLength;//评语语音时长
    /**
     * Holds the animation that was last started, so that stopAnim, called from a completion
     * listener, can stop it.
     */
    AnimationDrawable animationDrawableDialog;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_aloudhomework;
    }

    @Override
    protected void initView() {
        // Registers the listener so that completePlay runs when the task audio ends.
        AudioPlayer.get().addOnPlayEventListener(this);
        Log.e(TAG, "initView");
        if (getArguments() != null) {
            taskId = getArguments().getInt("taskId");
            type = getArguments().getInt("READ_TYPE");
        }
        // The token is read once here and is reused for every page request.
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        aloudHomeworkAdapter = new AloudHomeworkAdapter(getActivity(), datas);
        irecyclerView.setAdapter(aloudHomeworkAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        currentPage = 1;
        getReciteTaskDetail();

        // Handles the refresh_stop event by restoring the idle play icon. The button is enabled
        // only when the task has an audio URL.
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

        // completePlay posts this event when the task audio ends. The subscriber restores the icon
        // and stops the player, and disables the button when there is no URL.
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
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();

        Log.e(TAG, "onPause");

        // playPause toggles the player, so it is called only while audio is playing, which makes
        // it always a pause here.
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().playPause(); // 暂停播放/继续播放
            isPlaying = false;
        }
        if (taskVoiceUrl != null && !taskVoiceUrl.equals("")) {
            ivPlay.setImageResource(R.drawable.play_homework_icon);
            ivPlay.setEnabled(true);
        } else {
            ivPlay.setImageResource(R.drawable.no_homework_icon);
            ivPlay.setEnabled(false);
        }

        // Clears the adapter's static play flag and redraws, so no row still shows a playing state
        // after the fragment leaves the screen.
        AloudHomeworkAdapter.isPlay = false;
        aloudHomeworkAdapter.notifyDataSetChanged();
    }

    /** * 作用：回调Fragment是否可见状态，在Viewpager中使用， */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            Log.e(TAG, "Fragment_界面可见");
            if (isFirstInto) {
                isFirstInto = false;
            }
        } else {
            //fragment不可见时不执行操作
            Log.e(TAG, "Fragment_界面不可见");
        }
    }

    private void getReciteTaskDetail() {
        // Requests pages of 10 students. The page size is passed as a string.
        GetReciteTaskDetailBean bean = new GetReciteTaskDetailBean(mToken, currentPage, "10", type, taskId);
        mPresenter.reciteTaskDetailRequest(bean);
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
        // A failed refresh only stops the spinner. A failed load-more hides the footer and steps
        // the page back. For example, if page 3 fails, currentPage returns to 2 and the next
        // scroll asks for page 3 again.
        if (aloudHomeworkAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
        } else {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            currentPage--;
        }
    }

    @Override
    public void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail) {
        Log.e(TAG, "朗读作业-reciteTaskDetail = " + reciteTaskDetail);

        // Every response, including each load-more page, rewrites the header fields from taskInfo.
        tvDate.setText(reciteTaskDetail.data.taskInfo.taskCreateTime + " " + reciteTaskDetail.data.taskInfo.week);
        String content = reciteTaskDetail.data.taskInfo.taskContent;
        tvContent.setText(content);
        tvCompleteCount.setText(reciteTaskDetail.data.studentCount + " 人完成");
        taskVoiceUrl = reciteTaskDetail.data.taskVoiceUrl;

        // Only when commentStatus is 1 are the comment fields copied. Otherwise the button is made
        // unclickable and the fields keep any earlier values.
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

        // A response that carries task audio stops any playback in progress and clears isPlaying,
        // so the icon and the flag agree again.
        if (taskVoiceUrl != null && !taskVoiceUrl.equals("")) {
            ivPlay.setImageResource(R.drawable.play_homework_icon);
            ivPlay.setEnabled(true);
            if (AudioPlayer.get().isPlaying()) {
                AudioPlayer.get().stopPlayer();
                isPlaying = false;
            }
        } else {
            ivPlay.setImageResource(R.drawable.no_homework_icon);
            ivPlay.setEnabled(false);
        }

        datas = reciteTaskDetail.data.studentList;

        // Example: if the first response has 0 students, the placeholder replaces the list. If a
        // later load-more returns 0, setData shows THE_END instead.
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
     * The adapter's refresh flag, set by onRefresh or onLoadMore, picks the mode. A refresh
     * replaces all rows. A load-more appends non-empty pages and marks the end on an empty page.
     */
    private void setData(List<ReciteTaskDetail.StudentList> list) {
        if (aloudHomeworkAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            aloudHomeworkAdapter.replaceAll(list);
        } else {
            if (list.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                aloudHomeworkAdapter.addAll(list);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view that the base class built, so they exist before
        // they are used.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops pending play and pause messages so that mHandler does not touch ivPlay after the
        // view is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // The refresh flag tells setData and showErrorTip that this request is a refresh and not a
        // load-more.
        aloudHomeworkAdapter.getPageBean().setRefresh(true);
        irecyclerView.setRefreshing(true);
        currentPage = 1;
        getReciteTaskDetail();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Marks the coming result as an append before the next page is requested.
        aloudHomeworkAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        getReciteTaskDetail();
    }

    /**
     * A tap on iv_play pauses after 1.5 seconds when isPlaying is set, or shows a loading dialog
     * and starts playback after 1.5 seconds otherwise. A tap on the comment layout opens one of
     * three dialogs, chosen by which comment parts are non-empty.
     */
    @OnClick({R.id.iv_play, R.id.rl_comment_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_play:
                //播放录音
                if(isPlaying){//当前是否播放
                    mHandler.sendEmptyMessageDelayed(2, 1500);
                }else {
                    playLoadingDialog = new PlayLoadingDialog(getActivity(), R.layout.dialog_play_loading);
                    playLoadingDialog.show();
                    mHandler.sendEmptyMessageDelayed(1, 1500);
                }
                break;
            case R.id.rl_comment_layout:
                // Text and voice together use dialog_comment. Text alone uses dialog_comment1. Any
                // other case, including both being empty, uses the voice-only dialog_comment2.
                if (!StringUtil.isEmpty(teacherComment) && !StringUtil.isEmpty(teacherVoiceUrl)) {
                    //老师留言
                    final CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    TextView title = centerDialog.findViewById(R.id.dialog_commentTitle);
                    title.setText(commentTitle);
                    EditText tv_Content = centerDialog.findViewById(R.id.et_read);
                    tv_Content.setText("    " + teacherComment);
                    TextView voice_length = (TextView) centerDialog.findViewById(R.id.voice_length);
                    voice_length.setText(TimeUtil.getVoiceLength(teacherVoiceLength));
                    final ImageView animDialogIcon = centerDialog.findViewById(R.id.iv_anim);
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
                                    // Stops the task audio before the comment voice plays, so the
                                    // two players never sound together, and resets the main play
                                    // icon.
                                    if(AudioPlayer.get().isPlaying()||AudioPlayer.get().isPreparing()){
                                        AudioPlayer.get().stopPlayer();
                                        isPlaying = false;
                                        ivPlay.setImageResource(R.drawable.play_homework_icon);
                                    }
                                    // Each tap on the voice area toggles the comment voice and its
                                    // frame animation.
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(animDialogIcon);
                                    } else {
                                        startAnim(animDialogIcon);
                                        // teacherVoiceUrl is a path that is appended to the fixed
                                        // base URL.
                                        MediaPlayUtil.getInstance().playFromNet(getActivity(), "https://voice-files.example/" + teacherVoiceUrl);
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                stopAnim(animDialogIcon);
                                            }
                                        });
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                } else if (!StringUtil.isEmpty(teacherComment)) {
                    //只有文字
                    final CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment1, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    TextView title = centerDialog.findViewById(R.id.dialog_commentTitle);
                    title.setText(commentTitle);
                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    centerDialog.dismiss();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    EditText tv_Content = centerDialog.findViewById(R.id.et_read);
                    tv_Content.setText("    " + teacherComment);
                    // Tapping the comment text hides the soft keyboard.
                    tv_Content.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            KeyBordUtil.hideSoftKeyboard(view);
                        }
                    });

                } else {
                    //只有语音
                    final CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment2, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    TextView title = centerDialog.findViewById(R.id.dialog_commentTitle);
                    title.setText(commentTitle);
                    TextView voice_length = (TextView) centerDialog.findViewById(R.id.voice_length);
                    voice_length.setText(TimeUtil.getVoiceLength(teacherVoiceLength));
                    final ImageView animDialogIcon = centerDialog.findViewById(R.id.iv_anim);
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
                                    if(AudioPlayer.get().isPlaying()||AudioPlayer.get().isPreparing()){
                                        AudioPlayer.get().stopPlayer();
                                        isPlaying = false;
                                        ivPlay.setImageResource(R.drawable.play_homework_icon);
                                    }
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(animDialogIcon);
                                    } else {
                                        startAnim(animDialogIcon);
                                        MediaPlayUtil.getInstance().playFromNet(getActivity(), "https://voice-files.example/" + teacherVoiceUrl);
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                stopAnim(animDialogIcon);
                                            }
                                        });
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * The voice_frame_anim drawable is cast to AnimationDrawable and saved, so that stopAnim can
     * stop it later.
     */
    private void startAnim(ImageView animDialogIcon) {
        animDialogIcon.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableDialog = (AnimationDrawable) animDialogIcon.getDrawable();
        animationDrawableDialog.start();
    }

    /**
     * Stops whichever animation was last started and resets the given icon to the static voice
     * image. Nothing happens if no animation has ever started.
     */
    private void stopAnim(ImageView animDialogIcon) {
        if (animationDrawableDialog != null) {
            animationDrawableDialog.stop();
            animDialogIcon.setImageResource(R.drawable.voice_three);
        }
    }



    private Dialog playLoadingDialog;
    /**
     * Runs on the looper of the thread that creates the fragment. Message 1 starts the task audio
     * and message 2 pauses it, both sent with the 1.5 second delay from onViewClicked.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://播放
                    // Closes the loading dialog that was opened in onViewClicked before playback
                    // starts.
                    PlayLoadingDialog.closeDialog(playLoadingDialog);
                    isPlaying = true;
                    ivPlay.setImageResource(R.drawable.stop_homework_icon);
                    AudioPlayer.get().play("https://voice-files.example/" + taskVoiceUrl);
                    aloudHomeworkAdapter.setStop(false);

                    aloudHomeworkAdapter.notifyDataSetChanged();
                    break;
                case 2://暂停
                    isPlaying = false;
                    ivPlay.setImageResource(R.drawable.play_homework_icon);
                    AudioPlayer.get().pausePlayer();
                    break;
            }
        }
    };

    /**
     * Of the player callbacks, only completePlay does anything. The others are left empty.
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

    @Override
    public void completePlay() {
        // Posts completePlay through RxBus, so that the subscriber in initView resets the icon and
        // stops the player.
        RxBus.getInstance().post("completePlay", true);
        AloudHomeworkAdapter.isPlay = false;
        aloudHomeworkAdapter.notifyDataSetChanged();
        isPlaying = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the listener that initView added, so the player holds no reference to this
        // destroyed fragment.
        AudioPlayer.get().removeOnPlayEventListener(this);
    }
}

/*
 * Shows one recite homework task: its date, text and completion count, a paged list of students, a
 * button that plays the task's audio through the shared AudioPlayer, and a teacher comment dialog.
 * initView reads the task id and type from the arguments, sets up the list and asks the presenter
 * for page 1. returnReciteTaskDetail fills the header and hands the students to setData, which
 * replaces the list on refresh and appends to it on load more. Taps on play go through a Handler
 * that waits 1.5 seconds before starting or pausing, and the comment dialog plays the teacher's
 * voice through a separate MediaPlayUtil player.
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
import com.brileto.www.ui.feature.chinesehomework.adapter.ReciteHomeworkAdapter;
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

public class ReciteHomeworkFragment extends BaseFragment<ReciteTaskDetailPresenter, ReciteTaskDetailModel> implements ReciteTaskDetailContract.View, OnRefreshListener, OnLoadMoreListener, OnPlayerEventListener {
    private static final String TAG = "ReciteHomeworkFragment";
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_completeCount)
    TextView tvCompleteCount;
    @BindView(R.id.irecyclerView)
    IRecyclerView irecyclerView;
    /**
     * Page number sent with each request: onRefresh resets it to 1, onLoadMore raises it, and
     * showErrorTip takes back a failed raise.
     */
    public int currentPage = 1;
    @BindView(R.id.tv_noStudent)
    TextView tvNoStudent;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_comment)
    ImageView ivComment;
    @BindView(R.id.rl_comment_layout)
    RelativeLayout rlCommentLayout;
    int type;
    int taskId;
    String mToken;
    ReciteHomeworkAdapter reciteHomeworkAdapter;
    List<ReciteTaskDetail.StudentList> datas = new ArrayList<>();
    /**
     * This flag is static, so every instance shares it. It is set by message 1 and cleared by
     * message 2, completePlay(), onPause(), a detail response that stops the audio and the comment
     * voice button.
     */
    public static boolean isPlaying;
    /**
     * Stays true until the first detail response arrives; only that response can switch to the
     * no-student message.
     */
    boolean isFirstLoad = true;
    /**
     * Animation last started by startAnim; stopAnim stops this one, whichever dialog it came from.
     */
    AnimationDrawable animationDrawableDialog;
    /**
     * Relative path of the task audio; when it is null or empty the play button is disabled,
     * otherwise it is appended to a fixed host when played.
     */
    String taskVoiceUrl;
    /**
     * The comment fields are copied only when commentStatus is 1; otherwise they keep whatever an
     * earlier response set.
     */
    String commentTitle;
    String teacherComment;
    String teacherVoiceUrl;
    String teacherVoiceLength;
    boolean isFirstInto = true;
    /**
     * Loading dialog shown during the 1.5 second wait before playback; message 1 closes it.
     */
    private Dialog playLoadingDialog;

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
        // Registers for player events such as completePlay; onDestroy removes the registration.
        AudioPlayer.get().addOnPlayEventListener(this);
        Log.e(TAG, "initView");
        // Without arguments, taskId and type stay 0 and the request is sent with those values.
        if (getArguments() != null) {
            taskId = getArguments().getInt("taskId");
            type = getArguments().getInt("READ_TYPE");
        }
        mToken = SPUtils.getSharedStringData(getActivity(), "TOKEN");
        irecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        reciteHomeworkAdapter = new ReciteHomeworkAdapter(getActivity(), datas);
        irecyclerView.setAdapter(reciteHomeworkAdapter);
        irecyclerView.setOnRefreshListener(this);
        irecyclerView.setOnLoadMoreListener(this);
        currentPage = 1;
        getReciteTaskDetail();

        // Resets the play button depending on whether task audio exists, and pauses the shared
        // player if it is playing.
        mRxManager.on("refresh_stop1", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (taskVoiceUrl != null && !taskVoiceUrl.equals("")) {
                    ivPlay.setImageResource(R.drawable.play_homework_icon);
                    ivPlay.setEnabled(true);
                    if (AudioPlayer.get().isPlaying()) {
                        AudioPlayer.get().pausePlayer();
                    }
                } else {
                    ivPlay.setImageResource(R.drawable.no_homework_icon);
                    ivPlay.setEnabled(false);
                }
            }
        });
        // completePlay posts this event, so the button reset runs here once the audio finishes;
        // unlike the handler above, this one stops the player instead of pausing it.
        mRxManager.on("completePlay1", new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                if (taskVoiceUrl != null && !taskVoiceUrl.equals("")) {
                    ivPlay.setImageResource(R.drawable.play_homework_icon);
                    ivPlay.setEnabled(true);
                    if (AudioPlayer.get().isPlaying()) {
                        AudioPlayer.get().stopPlayer();
                    }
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

        // Pauses audio when the fragment leaves the foreground, then resets the button to play, or
        // disables it if the task has no audio.
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().playPause();
        }
        if (taskVoiceUrl != null && !taskVoiceUrl.equals("")) {
            ivPlay.setImageResource(R.drawable.play_homework_icon);
            ivPlay.setEnabled(true);
        } else {
            ivPlay.setImageResource(R.drawable.no_homework_icon);
            ivPlay.setEnabled(false);
        }
        // Both playing flags are cleared and the adapter is redrawn so the list rows also drop
        // their playing state.
        isPlaying = false;
        ReciteHomeworkAdapter.isPlay = false;
        reciteHomeworkAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only logs visibility changes and clears isFirstInto the first time the fragment becomes
        // visible.
        if (isVisibleToUser) {
            Log.e(TAG, "Fragment_界面可见");
            if (isFirstInto) {
                isFirstInto = false;
            }
        } else {
            Log.e(TAG, "Fragment_界面不可见");
        }
    }

    private void getReciteTaskDetail() {
        // Asks for pages of 10 students, with the size passed as a string, together with the
        // stored token, the current page, the task type and the task id.
        mPresenter.reciteTaskDetailRequest(new GetReciteTaskDetailBean(mToken, currentPage, "10", type, taskId));
    }

    @Override
    public void stopLoading() {
        // Closes the static loading dialog; showLoading below is empty, so this fragment never
        // opens one itself.
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void showErrorTip(String msg) {
        // The adapter's page bean records whether the pending request came from onRefresh or
        // onLoadMore, so the matching indicator is cleared.
        if (reciteHomeworkAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
        } else {
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            // Example: loading page 3 fails, so currentPage goes back to 2 and the next onLoadMore
            // asks for page 3 again; page 1 is never decremented.
            if (currentPage > 1) {
                currentPage--;
            }
        }
    }

    @Override
    public void returnReciteTaskDetail(ReciteTaskDetail reciteTaskDetail) {
        Log.e(TAG, "背诵作业-reciteTaskDetail = " + reciteTaskDetail);
        // Reads data and taskInfo without null checks; the date line is the creation time, a
        // space, then the week.
        tvDate.setText(reciteTaskDetail.data.taskInfo.taskCreateTime + " " + reciteTaskDetail.data.taskInfo.week);
        tvContent.setText(reciteTaskDetail.data.taskInfo.taskContent);
        tvCompleteCount.setText(reciteTaskDetail.data.studentCount + " 人完成");
        taskVoiceUrl = reciteTaskDetail.data.taskVoiceUrl;
        if (reciteTaskDetail.data.commentStatus == 1) { //comment_status点评状态，0未点评，1点评
            ivComment.setImageResource(R.drawable.comment_normal);
            rlCommentLayout.setClickable(true);
            commentTitle = reciteTaskDetail.data.commentTitle;
            teacherComment = reciteTaskDetail.data.teacherComment;
            teacherVoiceUrl = reciteTaskDetail.data.teacherVoiceUrl;
            teacherVoiceLength = reciteTaskDetail.data.teacherVoiceLength;
        } else {
            // With setClickable(false) the comment area no longer reacts to taps, so no comment
            // dialog opens.
            ivComment.setImageResource(R.drawable.comment_no);
            rlCommentLayout.setClickable(false);
        }
        // Every response resets the play button, and if the shared player is playing it is stopped
        // and isPlaying cleared to match.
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

        // datas now points at the response's list rather than the adapter's; setData moves it into
        // the adapter by replacing or appending.
        datas = reciteTaskDetail.data.studentList;
        // Only the first response can show the no-student message; a later empty page goes through
        // setData, which marks the end of the list instead.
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

    private void setData(List<ReciteTaskDetail.StudentList> datas) {
        // Example: a refresh returning 4 students replaces the whole list with those 4; a load
        // more returning 10 appends them and hides the footer, and one returning 0 keeps the list
        // and sets the footer to THE_END.
        if (reciteHomeworkAdapter.getPageBean().isRefresh()) {
            irecyclerView.setRefreshing(false);
            irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
            reciteHomeworkAdapter.replaceAll(datas);
        } else {
            if (datas.size() > 0) {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                reciteHomeworkAdapter.addAll(datas);
            } else {
                irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.THE_END);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated root; the fields
        // stay null until this runs.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Drops any queued play or pause message so it cannot reach ivPlay after the views are
        // destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Marks the request as a refresh before sending it, so the response and error handlers
        // replace the list and clear the spinner.
        reciteHomeworkAdapter.getPageBean().setRefresh(true);
        irecyclerView.setRefreshing(true);
        currentPage = 1;
        getReciteTaskDetail();
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Marks the request as a load more; the page is raised before sending, and showErrorTip
        // lowers it again if the request fails.
        reciteHomeworkAdapter.getPageBean().setRefresh(false);
        irecyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);
        currentPage++;
        getReciteTaskDetail();
    }

    @OnClick({R.id.iv_play, R.id.rl_comment_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both branches act 1.5 seconds later through mHandler: message 2 pauses when
            // isPlaying is set, otherwise a loading dialog appears and message 1 starts playback.
            // isPlaying changes only when the message runs, so a second tap within the wait sees
            // the old value and queues another message.
            case R.id.iv_play:
                if (isPlaying) {
                    mHandler.sendEmptyMessageDelayed(2,1500);
                } else {
                    playLoadingDialog = new PlayLoadingDialog(getActivity(), R.layout.dialog_play_loading);
                    playLoadingDialog.show();
                    mHandler.sendEmptyMessageDelayed(1,1500);
                }
                break;
            case R.id.rl_comment_layout:
                // Picks one of three layouts: text and voice when both strings are non-empty, text
                // only when just the comment exists, and the voice-only layout whenever
                // teacherComment is empty, whatever teacherVoiceUrl holds.
                if (!StringUtil.isEmpty(teacherComment) && !StringUtil.isEmpty(teacherVoiceUrl)) {
                    final CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment, new int[]{R.id.dialog_cancel, R.id.voice_layout});//有语音有文字点评
                    centerDialog.show();
                    TextView tvTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                    tvTitle.setText(commentTitle);
                    EditText etRead = centerDialog.findViewById(R.id.et_read);
                    // The leading spaces indent the first line of the comment text.
                    etRead.setText("    " + teacherComment);
                    TextView voice_length = centerDialog.findViewById(R.id.voice_length);
                    voice_length.setText(TimeUtil.getVoiceLength(teacherVoiceLength));
                    final ImageView iv_animDialog = centerDialog.findViewById(R.id.iv_anim);
                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    centerDialog.dismiss();
                                    // Closing the dialog also stops the teacher's voice if it is
                                    // still playing.
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                    }
                                    break;
                                case R.id.voice_layout:
                                    //证明在播放的为这里的音乐文件，需要判断转化此种播放方式，让全局播放暂停
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                        AudioPlayer.get().stopPlayer();  //停止
                                        isPlaying = false;
                                        ivPlay.setImageResource(R.drawable.play_homework_icon);
                                    }
                                    // Toggles the teacher's voice: a tap while it plays stops the
                                    // sound and its animation; otherwise the animation starts and
                                    // the completion listener stops it when the clip ends.
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog);
                                    } else {
                                        startAnim(iv_animDialog);
                                        MediaPlayUtil.getInstance().playFromNet(getActivity(), "https://ldjy-student-app.oss-cn-hangzhou.aliyuncs.com/" + teacherVoiceUrl);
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
                } else if (!StringUtil.isEmpty(teacherComment)) {
                    final CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment1, new int[]{R.id.dialog_cancel, R.id.voice_layout});//只有文字点评

                    centerDialog.show();
                    TextView tvTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                    tvTitle.setText(commentTitle);
                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:

                                    centerDialog.dismiss();
                                    break;
                                // In the text-only layout this id triggers nothing.
                                case R.id.voice_layout:

                                    break;
                            }
                        }
                    });
                    final EditText etRead = centerDialog.findViewById(R.id.et_read);
                    etRead.setText("    " + teacherComment);

                    // Tapping the comment text hides the soft keyboard, since the comment sits in
                    // an EditText.
                    etRead.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            KeyBordUtil.hideSoftKeyboard(view);
                        }
                    });


                } else {
                    final CenterDialog centerDialog = new CenterDialog(getActivity(), R.layout.dialog_comment2, new int[]{R.id.dialog_cancel, R.id.voice_layout});//只有语音点评

                    centerDialog.show();
                    TextView tvTitle2 = centerDialog.findViewById(R.id.dialog_commentTitle);
                    tvTitle2.setText(commentTitle);
                    TextView voice_length2 = centerDialog.findViewById(R.id.voice_length);
                    voice_length2.setText(TimeUtil.getVoiceLength(teacherVoiceLength));
                    // This dialog uses the same stop-then-toggle logic as the text and voice
                    // dialog, applied to this layout's animation view.
                    final ImageView iv_animDialog2 = centerDialog.findViewById(R.id.iv_anim);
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
                                    //证明在播放的为这里的音乐文件，需要判断转化此种播放方式，让全局播放暂停
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                        AudioPlayer.get().stopPlayer();  //停止
                                        isPlaying = false;
                                        ivPlay.setImageResource(R.drawable.play_homework_icon);
                                    }
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog2);
                                    } else {
                                        startAnim(iv_animDialog2);
                                        MediaPlayUtil.getInstance().playFromNet(getActivity(), "https://ldjy-student-app.oss-cn-hangzhou.aliyuncs.com/" + teacherVoiceUrl);
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mediaPlayer) {
                                                stopAnim(iv_animDialog2);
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

    private void startAnim(ImageView iv_anim) {
        // Swaps the icon for the frame animation and keeps its drawable in the shared field; the
        // cast requires voice_frame_anim to be an AnimationDrawable.
        iv_anim.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableDialog = (AnimationDrawable) iv_anim.getDrawable();
        animationDrawableDialog.start();
    }

    private void stopAnim(ImageView iv_anim) {
        // Does nothing until startAnim has run once; after that it stops the stored animation and
        // shows the still voice icon on the given view.
        if (animationDrawableDialog != null) {
            animationDrawableDialog.stop();
            iv_anim.setImageResource(R.drawable.voice_three);
        }
    }

    /**
     * This fragment ignores every player callback except completePlay.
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
        // Posting completePlay1 lets the subscriber in initView reset the play button; the adapter
        // flag is cleared and the list redrawn so the rows stop showing playback.
        RxBus.getInstance().post("completePlay1", true);
        ReciteHomeworkAdapter.isPlay = false;
        reciteHomeworkAdapter.notifyDataSetChanged();
        isPlaying = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView, so the shared player stops calling back into this
        // fragment.
        AudioPlayer.get().removeOnPlayEventListener(this);
    }

    /**
     * Created with no Looper argument, so messages run on the looper of the thread that builds the
     * fragment; message 1 starts and message 2 pauses, each after the delay set in onViewClicked.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1://开始播放
                    PlayLoadingDialog.closeDialog(playLoadingDialog);  //播放开始关闭loading
                    isPlaying = true;
                    ivPlay.setImageResource(R.drawable.stop_homework_icon);
                    // Plays the fixed host plus taskVoiceUrl, passes false to the adapter's
                    // setStop and redraws the rows.
                    AudioPlayer.get().play("https://ldjy-student-app.oss-cn-hangzhou.aliyuncs.com/" + taskVoiceUrl);
                    reciteHomeworkAdapter.setStop(false);
                    reciteHomeworkAdapter.notifyDataSetChanged();
                    break;
                case 2://停止播放
                    isPlaying = false;
                    ivPlay.setImageResource(R.drawable.play_homework_icon);
                    // Pauses the shared player, whereas the completePlay1 subscriber stops it.
                    AudioPlayer.get().pausePlayer();
                    break;
            }
        }
    };
}

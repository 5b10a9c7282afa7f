/*
 * Binds each student's recitation submission to a list row showing the name, date, avatar, a play
 * button and a comment button. A tap on play goes through playRecord, which starts, switches or
 * pauses the shared AudioPlayer. It records the playing row in playPosition and isPlay, then calls
 * notifyDataSetChanged so convert redraws every play icon from that state. A tap on the comment
 * area opens one of three dialog layouts, chosen by which teacher comment fields are non-empty;
 * the voice dialogs stop AudioPlayer before playing teacher audio through MediaPlayUtil. setStop
 * and the fragment's static isPlaying flag let outside code force every row back to the play icon.
 */
package com.brileto.www.ui.feature.chinesehomework.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.aspsine.irecyclerview.universaladapter.ViewHolderHelper;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemRecycleViewAdapter;
import com.aspsine.irecyclerview.universaladapter.recyclerview.MultiItemTypeSupport;
import com.bumptech.glide.Glide;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.KeyBordUtil;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.bean.ReciteTaskDetail;
import com.brileto.www.music.AudioPlayer;
import com.brileto.www.ui.feature.chinesehomework.fragment.ReciteHomeworkFragment;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.widget.CenterDialog;
import com.brileto.www.widget.PlayLoadingDialog;

import java.util.List;

public class ReciteHomeworkAdapter extends MultiItemRecycleViewAdapter<ReciteTaskDetail.StudentList> {
    private static final String TAG = "HomeworkDetailAdapter";
    /**
     * Layout position of the row most recently tapped, compared with playPosition to choose
     * between pausing and switching; -1 matches no row.
     */
    private int selection = -1;
    /**
     * Static, so it is shared by every instance of this adapter; true while playback started here
     * is running, cleared when it is paused or when a comment dialog stops AudioPlayer.
     */
    public static boolean isPlay;
    /**
     * Layout position of the row whose recording AudioPlayer was last told to play; -1 until the
     * first play tap.
     */
    int playPosition = -1;
    /**
     * Task details filled in by setData.
     */
    String taskVoiceUrl, content, completeCount;//任务详情
    String date;//任务创建时间及星期
    /**
     * Frame animation of the voice icon in the open comment dialog; only the one started last is
     * kept, so stopAnim stops that one.
     */
    AnimationDrawable animationDrawableDialog;

    /**
     * Gates the stop icon together with isPlay; playRecord sets it back to true on each tap, and
     * setStop(false) makes every row show the play icon on its next bind.
     */
    boolean isStop = true;

    private Dialog playLoadingDialog;
    /**
     * Only message 1 is handled: it closes whatever dialog playLoadingDialog points to when the
     * delayed message arrives.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PlayLoadingDialog.closeDialog(playLoadingDialog);
                    break;
            }
        }
    };

    /**
     * One view type, so every row is inflated from item_homeworkdetail.
     */
    public ReciteHomeworkAdapter(Context context, List<ReciteTaskDetail.StudentList> datas) {
        super(context, datas, new MultiItemTypeSupport<ReciteTaskDetail.StudentList>() {
            @Override
            public int getLayoutId(int i) {

                return R.layout.item_homeworkdetail;
            }

            @Override
            public int getItemViewType(int i, ReciteTaskDetail.StudentList item) {
                return 0;
            }
        });


    }

    @Override
    public void convert(ViewHolderHelper helper, ReciteTaskDetail.StudentList item) {
        // The row position is passed along so the icon choice can be compared against
        // playPosition.
        setItemValues(helper, item, getPosition(helper));
    }

    /**
     * 给ItemView内的控件添加事件
     *
     * @param helper
     */
    private void setItemValues(ViewHolderHelper helper, ReciteTaskDetail.StudentList data, int position) {
        helper.setText(R.id.tv_name, data.studentName);
        helper.setText(R.id.tv_date, data.createDate);
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        Glide.with(mContext).load("https://static-files.example/" + data.avatar).into(iv_cover);


        // The fragment's own playback overrides this adapter's state: while it plays, every row
        // shows the play icon. Otherwise, with isPlay true, playPosition 3 and isStop true, row 3
        // shows the stop icon and all other rows show play.
        if (!ReciteHomeworkFragment.isPlaying) {
            if (isPlay == true && playPosition == position && isStop == true) {
                helper.setImageResource(R.id.iv_play, R.drawable.stop_homework_icon);
            } else {
                helper.setImageResource(R.id.iv_play, R.drawable.play_homework_icon);
            }
        }else {
            helper.setImageResource(R.id.iv_play, R.drawable.play_homework_icon);
        }

        // The listener reads the row's voiceUrl each time, so a rebound row plays its current
        // item.
        helper.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord(helper, data.voiceUrl);
            }
        });
        // A status of 1 shows the normal comment icon and any other value shows the empty icon.
        if (data.commentStatus == 1) {//1 已评阅 0未评阅
            helper.setImageResource(R.id.iv_comment, R.drawable.comment_normal);
            helper.setViewClickable(R.id.rl_comment_layout, true);
        } else {
            helper.setImageResource(R.id.iv_comment, R.drawable.comment_no);
            helper.setViewClickable(R.id.rl_comment_layout, false);
        }
        helper.setOnClickListener(R.id.rl_comment_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //更多批注
                if (!StringUtil.isEmpty(data.teacherComment) && !StringUtil.isEmpty(data.teacherVoiceUrl)) {
                    CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    TextView dialog_commentTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(data.commentTitle);
                    EditText et_read = centerDialog.findViewById(R.id.et_read);
                    // Four leading spaces indent the first line of the comment text.
                    et_read.setText("    " + data.teacherComment);
                    TextView voice_length = centerDialog.findViewById(R.id.voice_length);
                    voice_length.setText(TimeUtil.getVoiceLength(data.teacherVoiceLength));
                    ImageView iv_animDialog = centerDialog.findViewById(R.id.iv_anim);

                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    centerDialog.dismiss();
                                    // Closing the dialog also stops teacher audio, so it does not
                                    // keep playing with no dialog on screen.
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                    }
                                    break;
                                case R.id.voice_layout:
                                    // The student recording is stopped first so the two players
                                    // never sound together; isPlay goes false and the list is
                                    // redrawn so the row icon returns to play.
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                        AudioPlayer.get().stopPlayer();
                                        isPlay = false;
                                        notifyDataSetChanged();
                                    }
                                    // The voice area works as a toggle: a tap while teacher audio
                                    // plays stops it and resets the icon, otherwise the animation
                                    // starts and the audio streams.
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog);
                                    } else {
                                        startAnim(iv_animDialog);
                                        MediaPlayUtil.getInstance().playFromNet(mContext, "https://student-audio.example/" + data.teacherVoiceUrl);
                                        // When the teacher audio ends, the icon goes back to its
                                        // static frame.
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

                } else if(!StringUtil.isEmpty(data.teacherComment)) {
                    // Text-only layout: the voice ids are still registered, but only the cancel
                    // button is handled.
                    CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment1, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    TextView dialog_commentTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(data.commentTitle);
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
                    et_read.setText("    " + data.teacherComment);
                    et_read.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the comment text hides the soft keyboard the EditText would
                            // otherwise bring up.
                            KeyBordUtil.hideSoftKeyboard(view);
                        }
                    });
                }else {//没有评论
                    // No text comment, so this layout shows only the title and the teacher voice,
                    // with the same playback toggle as the first dialog.
                    CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment2, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    TextView dialog_commentTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(data.commentTitle);

                    TextView voice_length = centerDialog.findViewById(R.id.voice_length);
                    voice_length.setText(TimeUtil.getVoiceLength(data.teacherVoiceLength));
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
                                        isPlay = false;
                                        notifyDataSetChanged();
                                    }
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog);
                                    } else {
                                        startAnim(iv_animDialog);
                                        MediaPlayUtil.getInstance().playFromNet(mContext, "https://student-audio.example/" + data.teacherVoiceUrl);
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

            }
        });

    }

    /**
     * Swaps in the frame-animation drawable, then keeps and starts it; the drawable must be set
     * before getDrawable can return the AnimationDrawable to start.
     */
    private void startAnim(ImageView imageView) {
        imageView.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableDialog = (AnimationDrawable) imageView.getDrawable();
        animationDrawableDialog.start();
    }

    /**
     * Does nothing until an animation has been started; otherwise stops it and shows the static
     * voice_three frame.
     */
    private void stopAnim(ImageView imageView) {
        if (animationDrawableDialog != null) {
            animationDrawableDialog.stop();
            imageView.setImageResource(R.drawable.voice_three);
        }
    }

    //普通播放
    private void playRecord(ViewHolderHelper helper, String recordUrl) {
        // Each tap clears the fragment's playing flag, resets isStop and posts "refresh_stop1" on
        // RxBus, so the icon override in setItemValues no longer applies.
        ReciteHomeworkFragment.isPlaying = false;
        isStop = true;
        RxBus.getInstance().post("refresh_stop1", true);
        selection = helper.getLayoutPosition();
        // With row 2 playing, a second tap on row 2 pauses it, and a tap on row 5 switches
        // playback to row 5. When nothing is playing, including after a pause, the tapped row's
        // recording is passed to play again.
        if (AudioPlayer.get().isPlaying()) {//如果正在播放
            if (playPosition == selection) {//播放相同 暂停当前播放
                AudioPlayer.get().pausePlayer();
                helper.setImageResource(R.id.iv_play, R.drawable.play_homework_icon);
                isPlay = false;
                notifyDataSetChanged();
            } else {//如果没有相同的 切换播放
                // The loading dialog is shown before playback is requested, and the Handler closes
                // it after the delay.
                showDialog();
                playPosition = helper.getLayoutPosition();
                // The row's voiceUrl is appended to the fixed audio host prefix.
                AudioPlayer.get().play("https://student-audio.example/" + recordUrl);
                // The icon is set at once for quick feedback, and the redraw after it repaints
                // every row from isPlay and playPosition.
                helper.setImageResource(R.id.iv_play, R.drawable.stop_homework_icon);
                isPlay = true;
                notifyDataSetChanged();
            }
        } else {//如果没有播放
            playPosition = helper.getLayoutPosition();
            showDialog();
            AudioPlayer.get().play("https://student-audio.example/" + recordUrl);
            isPlay = true;
            helper.setImageResource(R.id.iv_play, R.drawable.stop_homework_icon);
            notifyDataSetChanged();
        }
    }

    private void showDialog() {
        // A new dialog is built on each call and replaces the field, so the delayed close acts on
        // the newest one.
        playLoadingDialog = new PlayLoadingDialog(mContext, R.layout.dialog_play_loading);
        playLoadingDialog.show();
        //发送延迟关闭头部Dialog消息
        mHandler.sendEmptyMessageDelayed(1, 1500);
    }

    /**
     * Stores task details; date joins the creation time and weekday with one space between them.
     */
    public void setData(ReciteTaskDetail.Data data) {
        date = data.taskInfo.taskCreateTime + " " + data.taskInfo.week;
        content = data.taskInfo.taskContent;
        completeCount = data.studentCount;
        taskVoiceUrl = data.taskVoiceUrl;
    }
    /**
     * Lets outside code turn off the stop icon; it takes effect on the next bind, for example
     * after notifyDataSetChanged.
     */
    public void setStop(boolean isStop) {
        this.isStop = isStop;
    }
}

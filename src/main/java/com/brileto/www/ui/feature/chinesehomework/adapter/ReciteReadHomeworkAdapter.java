/*
 * Binds each student's recitation submission to a single row layout with name, date, avatar, a
 * play/stop button for the student's recording and a teacher-comment button. Recording playback
 * goes through the shared AudioPlayer. The fields playPosition, isPlay and isStop, together with
 * ReciteHomeworkFragment.isPlaying, decide which row shows the stop icon after each
 * notifyDataSetChanged rebind. Tapping the comment area opens one of three CenterDialog layouts,
 * chosen by whether the teacher left text, voice or both. Voice comments play through
 * MediaPlayUtil, and any AudioPlayer playback is stopped first. Starting a recording shows a
 * loading dialog that the handler closes 1500 ms later.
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

public class ReciteReadHomeworkAdapter extends MultiItemRecycleViewAdapter<ReciteTaskDetail.StudentList> {

    private static final String TAG = "ReciteReadHomeworkAdapter";
    /**
     * Layout position of the last tapped play button; playRecord compares it with playPosition to
     * tell a pause from a switch.
     */
    private int selection = -1;
    /**
     * The date, content, completeCount and taskVoiceUrl fields are filled only by setData.
     */
    String date;
    String content;
    String completeCount;
    String taskVoiceUrl;
    /**
     * Static, so it is shared by every adapter instance and can be read from outside; true while a
     * student recording was last started rather than paused or stopped.
     */
    public static boolean isPlay = false;
    /**
     * Row whose recording AudioPlayer was last asked to play; -1 until the first tap.
     */
    int playPosition = -1;
    /**
     * When false, no row shows the stop icon on the next rebind; setStop changes it from outside,
     * and playRecord resets it to true.
     */
    boolean isStop = true;
    private Dialog playLoadingDialog;
    AnimationDrawable animationDrawableDialog;
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled; showDialog sends it to close the loading dialog.
            switch (msg.what) {
                case 1:
                    PlayLoadingDialog.closeDialog(playLoadingDialog);
                    break;
            }
        }
    };


    public ReciteReadHomeworkAdapter(Context context, List<ReciteTaskDetail.StudentList> datas) {
        // Every item reports type 0, so all rows inflate item_homeworkdetail.
        super(context, datas, new MultiItemTypeSupport<ReciteTaskDetail.StudentList>() {
            @Override
            public int getLayoutId(int itemType) {
                return R.layout.item_homeworkdetail;
            }

            @Override
            public int getItemViewType(int position, ReciteTaskDetail.StudentList o) {
                return 0;
            }
        });
    }

    @Override
    public void convert(ViewHolderHelper helper, ReciteTaskDetail.StudentList item) {
        // Passes the adapter position so setItemValues can compare it with playPosition.
        setItemValues(helper, item, getPosition(helper));
    }


    private void setItemValues(final ViewHolderHelper helper, final ReciteTaskDetail.StudentList data, int position) {
        helper.setText(R.id.tv_name, data.studentName);
        helper.setText(R.id.tv_date, data.createDate);
        ImageView imageView = helper.getView(R.id.iv_cover);
        // The avatar field is appended to a fixed image base URL.
        Glide.with(mContext)
                .load("https://cdn-images.example/" + data.avatar)
                .into(imageView);
        // The stop icon appears only when all four hold: the fragment is not playing, isPlay is
        // true, this row is playPosition and isStop is true. Example: after tapping row 3,
        // isPlay=true, playPosition=3 and isStop=true, so row 3 shows stop and every other row
        // shows play. If the fragment's isPlaying later becomes true, every row falls back to
        // play.
        if(ReciteHomeworkFragment.isPlaying || !isPlay || playPosition != position || !isStop) {
            helper.setImageResource(R.id.iv_play, R.drawable.play_homework_icon);
        }else{
            helper.setImageResource(R.id.iv_play, R.drawable.stop_homework_icon);
        }
        helper.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord(helper, data.voiceUrl);
            }
        });
        // Only commentStatus 1 enables the comment area; any other value shows the greyed icon and
        // makes it unclickable.
        if(data.commentStatus == 1){
            helper.setImageResource(R.id.iv_comment, R.drawable.comment_normal);
            helper.setViewClickable(R.id.rl_comment_layout, true);
        }else{
            helper.setImageResource(R.id.iv_comment, R.drawable.comment_no);
            helper.setViewClickable(R.id.rl_comment_layout, false);
        }

        /**
         * 点击对应条目，弹出老师评语对话框（分三种情况：1.有文字无声音；2.有声音无文字；3.既有文字又有声音）
         */
        helper.setOnClickListener(R.id.rl_comment_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both text and voice present: the dialog_comment layout shows both and offers
                // voice playback.
                if (!StringUtil.isEmpty(data.teacherComment) && !StringUtil.isEmpty(data.teacherVoiceUrl)) {
                    final CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    final TextView tv_commentTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                    tv_commentTitle.setText(data.commentTitle);
                    final EditText et_read = centerDialog.findViewById(R.id.et_read);
                    // Four leading spaces indent the comment text in the dialog.
                    et_read.setText("    " + data.teacherComment);
                    final TextView voiceLength = centerDialog.findViewById(R.id.voice_length);
                    voiceLength.setText(TimeUtil.getVoiceLength(data.teacherVoiceLength));
                    final ImageView iv_animDialog = centerDialog.findViewById(R.id.iv_anim);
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
                                    // Stops any student recording first so two players never sound
                                    // together; resetting isPlay and rebinding returns that row to
                                    // the play icon.
                                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPreparing()) {
                                        AudioPlayer.get().stopPlayer();
                                        isPlay = false;
                                        notifyDataSetChanged();
                                    }
                                    // The voice area toggles: a tap while MediaPlayUtil is playing
                                    // stops it and resets the animation, otherwise it starts the
                                    // animation and streams the teacher's voice.
                                    if (MediaPlayUtil.getInstance().isPlaying()) {
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_animDialog);
                                    } else {
                                        startAnim(iv_animDialog);
                                        MediaPlayUtil.getInstance().playFromNet(mContext, "https://cdn-audio.example/" + data.teacherVoiceUrl);
                                        // The completion listener resets the animation when the
                                        // voice finishes by itself.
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
                } else if (!StringUtil.isEmpty(data.teacherComment)) {
                    final CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment1, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    final TextView tv_commentTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                    tv_commentTitle.setText(data.commentTitle);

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
                    et_read.setText("    " + data.teacherComment);
                    et_read.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyBordUtil.hideSoftKeyboard(v);
                        }
                    });
                } else {
                    // Reached whenever teacherComment is empty, including when teacherVoiceUrl is
                    // also empty; dialog_comment2 shows only the voice part.
                    final CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment2, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    final TextView tv_commentTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                    tv_commentTitle.setText(data.commentTitle);
                    final TextView voiceLength = centerDialog.findViewById(R.id.voice_length);
                    voiceLength.setText(TimeUtil.getVoiceLength(data.teacherVoiceLength));
                    final ImageView iv_animDialog = centerDialog.findViewById(R.id.iv_anim);
                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    centerDialog.dismiss();
                                    // Dismissing also stops the teacher voice, so audio does not
                                    // outlive the dialog.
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
                                        MediaPlayUtil.getInstance().playFromNet(mContext, "https://cdn-audio.example/" + data.teacherVoiceUrl);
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
            }
        });
    }


    /**
     * 开始帧动画
     */
    private void startAnim(ImageView image) {
        // Assumes voice_frame_anim inflates to an AnimationDrawable; the cast fails otherwise.
        image.setImageResource(R.drawable.voice_frame_anim);
        // Kept in a field so stopAnim can stop it later; only the most recently started animation
        // is tracked.
        animationDrawableDialog = (AnimationDrawable) image.getDrawable();
        animationDrawableDialog.start();
    }

    /**
     * 停止帧动画
     */
    private void stopAnim(ImageView image) {
        // Does nothing until startAnim has run once; afterwards it stops the tracked animation and
        // shows the static voice_three image.
        if (animationDrawableDialog != null) {
            animationDrawableDialog.stop();
            image.setImageResource(R.drawable.voice_three);
        }
    }


    private void playRecord(ViewHolderHelper helper, String voiceUrl) {
        // Clears the fragment's playing flag and restores isStop so this adapter's icons take
        // effect again on the rebind.
        ReciteHomeworkFragment.isPlaying = false;
        isStop = true;
        // Broadcasts "refresh_stop2" with true on RxBus for any subscriber that must react to a
        // new tap.
        RxBus.getInstance().post("refresh_stop2", true);
        selection = helper.getLayoutPosition();
        // Three cases: playing and the same row pauses; playing and another row switches to the
        // new URL; not playing starts this row. A paused row counts as not playing, so tapping it
        // again takes the last branch and calls play with the URL.
        if (AudioPlayer.get().isPlaying()) {
            if (playPosition == selection) {
                AudioPlayer.get().pausePlayer();
                // The direct icon change gives feedback at once; notifyDataSetChanged then rebinds
                // every row through the rule in setItemValues.
                helper.setImageResource(R.id.iv_play, R.drawable.play_homework_icon);
                isPlay = false;
                notifyDataSetChanged();
            } else {
                showDialog();
                // playPosition must be updated before the rebind so the new row, not the old one,
                // gets the stop icon.
                playPosition = helper.getLayoutPosition();
                AudioPlayer.get().play("https://cdn-audio.example/" + voiceUrl);
                helper.setImageResource(R.id.iv_play, R.drawable.stop_homework_icon);
                isPlay = true;
                notifyDataSetChanged();
            }
        } else {
            playPosition = helper.getLayoutPosition();
            showDialog();
            AudioPlayer.get().play("https://cdn-audio.example/" + voiceUrl);
            isPlay = true;
            helper.setImageResource(R.id.iv_play, R.drawable.stop_homework_icon);
            notifyDataSetChanged();
        }
    }

    private void showDialog() {
        // A new dialog replaces the reference each time, so message 1 closes whichever dialog is
        // current when it arrives.
        playLoadingDialog = new PlayLoadingDialog(mContext, R.layout.dialog_play_loading);
        playLoadingDialog.show();
        // Closes the loading dialog after 1500 ms, whether or not playback has started.
        mHandler.sendEmptyMessageDelayed(1, 1500);
    }

    public void setData(ReciteTaskDetail.Data data) {
        // Example: taskCreateTime "2020-01-06" and week "Monday" give "2020-01-06 Monday".
        date = data.taskInfo.taskCreateTime + " " + data.taskInfo.week;
        content = data.taskInfo.taskContent;
        completeCount = data.studentCount;
        taskVoiceUrl = data.taskVoiceUrl;
    }

    public void setStop(boolean stop){
        // Passing false forces the play icon on every row at the next rebind, until playRecord
        // sets it back to true.
        isStop = stop;
    }

}

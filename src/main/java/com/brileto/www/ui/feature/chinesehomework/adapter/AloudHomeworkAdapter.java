/*
 * Binds student recitation records into a one-layout recycler list, where each row shows the
 * student's name, date and avatar, plus a play button and a comment button. Tapping play goes
 * through playRecord, which drives the shared AudioPlayer, records the row in playPosition and
 * isPlay, and redraws the list so that only that row shows the stop icon. Each new playback opens
 * a loading dialog, and a handler closes it 1500 ms later. Tapping an enabled comment row opens
 * one of three dialogs, chosen by the teacher's text and voice fields. The voice dialogs play
 * through MediaPlayUtil and stop the AudioPlayer first, so the two players do not overlap.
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
import com.brileto.www.ui.feature.chinesehomework.fragment.AloudHomeworkFragment;
import com.brileto.www.ui.feature.chinesehomework.fragment.ReciteHomeworkFragment;
import com.brileto.www.utils.MediaPlayUtil;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.widget.CenterDialog;
import com.brileto.www.widget.PlayLoadingDialog;

import java.util.List;

/**
 * Desc    语文朗读作业adapter
 */
public class AloudHomeworkAdapter extends MultiItemRecycleViewAdapter<ReciteTaskDetail.StudentList> {

    /**
     * Set to the tapped row's layout position on each play tap and compared with playPosition to
     * tell a repeat tap on the playing row from a tap on another row.
     */
    private int selection=-1;
    /**
     * This field and the three below it are filled only by setData.
     */
    String date;
    String content;
    String completeCount;
    String taskVoiceUrl;
    /**
     * Frame animation of the most recently started voice-comment icon, kept so that stopAnim can
     * stop it; it stays null until startAnim runs once.
     */
    AnimationDrawable animationDrawableDialog;

    /**
     * Starts at -1, so no row matches it before the first play tap.
     */
    int playPosition = -1;

    /**
     * Static, so the flag is shared by every instance of this adapter; the voice-comment dialogs
     * clear it when they stop list playback.
     */
    public static boolean isPlay;

    /**
     * Starts true; while setStop has set it to false, no row shows the stop icon.
     */
    private boolean isStop=true;

    public AloudHomeworkAdapter(Context context, List<ReciteTaskDetail.StudentList> datas) {
        // There is one item type, so every row inflates item_homeworkdetail.
        super(context, datas, new MultiItemTypeSupport<ReciteTaskDetail.StudentList>() {
            @Override
            public int getLayoutId(int position) {
                return R.layout.item_homeworkdetail;
            }

            @Override
            public int getItemViewType(int position, ReciteTaskDetail.StudentList homeworkDetailVo) {
                return 0;
            }
        });
    }

    @Override
    public void convert(final ViewHolderHelper helper, final ReciteTaskDetail.StudentList homeworkDetailVo) {
        // The adapter position is passed down and compared with playPosition to decide which play
        // icon this row shows.
        setItemValues(helper, homeworkDetailVo, getPosition(helper));
    }

    private void setItemValues(final ViewHolderHelper helper, final ReciteTaskDetail.StudentList data, int currentPosition) {
        helper.setText(R.id.tv_name, data.studentName);
        helper.setText(R.id.tv_date, data.createDate);
        ImageView iv_cover = helper.getView(R.id.iv_cover);
        Glide.with(mContext).load("https://avatars.example/" + data.avatar).into(iv_cover);

        // A row shows the stop icon only if all four conditions hold: the recite fragment is not
        // playing, isPlay is set, the row matches playPosition, and isStop is true. For example,
        // with playPosition 2 and isPlay true, row 2 shows stop and every other row shows play.
        if (!ReciteHomeworkFragment.isPlaying&&isPlay && playPosition == currentPosition&&isStop) {
            helper.setImageResource(R.id.iv_play, R.drawable.stop_homework_icon);
        } else {
            helper.setImageResource(R.id.iv_play, R.drawable.play_homework_icon);
        }
        helper.setOnClickListener(R.id.iv_play, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playRecord(helper, data.voiceUrl);
            }
        });

        //设置评论状态
        if (data.commentStatus==1) {
            // A commentStatus of 1 enables the comment button; any other value shows the disabled
            // icon and blocks clicks.
            helper.setImageResource(R.id.iv_comment, R.drawable.comment_normal);
            helper.setViewClickable(R.id.rl_comment_layout, true);
        }else {
            helper.setImageResource(R.id.iv_comment, R.drawable.comment_no);
            helper.setViewClickable(R.id.rl_comment_layout, false);
        }

        // The listener is attached to every row, so clickability alone decides whether a dialog
        // can open.
        helper.setOnClickListener(R.id.rl_comment_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text plus voice gets dialog_comment, text only gets dialog_comment1, and any row
                // with empty text gets the voice-only dialog_comment2.
                if (!StringUtil.isEmpty(data.teacherComment)&&!StringUtil.isEmpty(data.teacherVoiceUrl)) {
                    // The id array lists the views whose clicks reach the item click listener set
                    // below.
                    final CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    TextView dialog_commentTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(data.commentTitle); //评论标题
                    EditText et_read = centerDialog.findViewById(R.id.et_read);
                    et_read.setText("    " + data.teacherComment); //评论文字
                    //设置语音评论时间
                    TextView voice_length = centerDialog.findViewById(R.id.voice_length);
                    voice_length.setText(TimeUtil.getVoiceLength(data.teacherVoiceLength));
                    //点击语音评论播放语音
                    final ImageView iv_anim = centerDialog.findViewById(R.id.iv_anim);
                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    centerDialog.dismiss();
                                    if(MediaPlayUtil.getInstance().isPlaying()){
                                        MediaPlayUtil.getInstance().stop();
                                    }
                                    break;
                                case R.id.voice_layout:
                                    // List playback is stopped first so that the comment voice and
                                    // a student recording never play together; clearing isPlay and
                                    // redrawing returns that row to the play icon.
                                    if(AudioPlayer.get().isPlaying()|| AudioPlayer.get().isPreparing()){
                                        AudioPlayer.get().stopPlayer();
                                        isPlay = false;
                                        notifyDataSetChanged();
                                    }
                                    // This acts as a toggle: a tap while the comment voice is
                                    // playing stops it, and otherwise starts it and the animation.
                                    if(MediaPlayUtil.getInstance().isPlaying()){
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_anim);
                                    }else {
                                        startAnim(iv_anim);
                                        MediaPlayUtil.getInstance().playFromNet(mContext, "https://voices.example/" + data.teacherVoiceUrl);
                                        // When playback ends, the completion listener resets the
                                        // icon, so the animation does not keep running after the
                                        // audio stops.
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                stopAnim(iv_anim);
                                            }
                                        });
                                    }
                                    break;
                            }
                        }
                    });
                } else if (!StringUtil.isEmpty(data.teacherComment)) {
                    // voice_layout is registered here as well, but only dialog_cancel is handled
                    // in this dialog.
                    final CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment1, new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    TextView dialog_commentTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(data.commentTitle); //评论标题
                    EditText et_read = centerDialog.findViewById(R.id.et_read);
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

                    et_read.setText("    " + data.teacherComment); //评论文字
                    // Tapping the comment text hides the soft keyboard, since the text sits in an
                    // EditText.
                    et_read.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            KeyBordUtil.hideSoftKeyboard(v);
                        }
                    });
                } else {
                    // This branch is reached whenever the teacher's text is empty, and it shows
                    // only the voice part.
                    final CenterDialog centerDialog = new CenterDialog(mContext, R.layout.dialog_comment2,new int[]{R.id.dialog_cancel, R.id.voice_layout});
                    centerDialog.show();
                    TextView dialog_commentTitle = centerDialog.findViewById(R.id.dialog_commentTitle);
                    dialog_commentTitle.setText(data.commentTitle); //评论标题
                    //设置语音评论时间
                    TextView voice_length = centerDialog.findViewById(R.id.voice_length);
                    voice_length.setText(TimeUtil.getVoiceLength(data.teacherVoiceLength));
                    //点击语音评论播放语音
                    final ImageView iv_anim = centerDialog.findViewById(R.id.iv_anim);
                    centerDialog.setOnCenterItemClickListener(new CenterDialog.OnCenterItemClickListener() {
                        @Override
                        public void OnCenterItemClick(CenterDialog dialog, View view) {
                            switch (view.getId()) {
                                case R.id.dialog_cancel:
                                    centerDialog.dismiss();
                                    if(MediaPlayUtil.getInstance().isPlaying()){
                                        MediaPlayUtil.getInstance().stop();
                                    }
                                    break;
                                case R.id.voice_layout:
                                    if(AudioPlayer.get().isPlaying()|| AudioPlayer.get().isPreparing()){
                                        AudioPlayer.get().stopPlayer();
                                        isPlay = false;
                                        notifyDataSetChanged();
                                    }
                                    if(MediaPlayUtil.getInstance().isPlaying()){
                                        MediaPlayUtil.getInstance().stop();
                                        stopAnim(iv_anim);
                                    }else {
                                        startAnim(iv_anim);
                                        MediaPlayUtil.getInstance().playFromNet(mContext, "https://voices.example/" + data.teacherVoiceUrl);
                                        MediaPlayUtil.getInstance().setPlayOnCompleteListener(new MediaPlayer.OnCompletionListener() {
                                            @Override
                                            public void onCompletion(MediaPlayer mp) {
                                                stopAnim(iv_anim);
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
        // Clickability is reapplied after the listener is set, because setting a click listener on
        // an Android View makes it clickable again.
        helper.setViewClickable(R.id.rl_comment_layout, data.commentStatus==1);
    }

    /**
     * The drawable is kept in the field so that stopAnim can stop the same animation later.
     */
    private void startAnim(ImageView imageView) {
        imageView.setImageResource(R.drawable.voice_frame_anim);
        animationDrawableDialog = (AnimationDrawable) imageView.getDrawable();
        animationDrawableDialog.start();
    }

    /**
     * Does nothing if no animation was ever started; otherwise it stops the animation and shows
     * the static voice icon.
     */
    private void stopAnim(ImageView imageView) {
        if (animationDrawableDialog != null) {
            animationDrawableDialog.stop();
            imageView.setImageResource(R.drawable.voice_three);
        }
    }

    /**
     * 播放音频文件
     */
    private void playRecord(ViewHolderHelper helper, String recordUrl) {
        // The recite fragment's flag is cleared and isStop is reset so that this adapter's rows
        // may show the stop icon again; other listeners are told through the "refresh_stop" event.
        AloudHomeworkFragment.isPlaying=false;
        isStop=true;
        RxBus.getInstance().post("refresh_stop",true);
        selection = helper.getLayoutPosition();
        // If something is playing, a tap on the same row pauses it and a tap on another row
        // switches to that row. For example, with row 3 playing, tapping row 3 pauses it, while
        // tapping row 5 opens the loading dialog, sets playPosition to 5 and plays row 5's
        // recording.
        if (AudioPlayer.get().isPlaying()) {
            if (playPosition == selection) {// 是否正在播放同一个语音条目
                AudioPlayer.get().pausePlayer();
                helper.setImageResource(R.id.iv_play, R.drawable.play_homework_icon);
                isPlay = false;
                notifyDataSetChanged();
            } else {
                showDialog();
                playPosition = helper.getLayoutPosition();// 改变点击的listItem
                AudioPlayer.get().play("https://voices.example/"+recordUrl);
                helper.setImageResource(R.id.iv_play, R.drawable.stop_homework_icon);
                isPlay = true;
                notifyDataSetChanged();
            }
        } else {
            // If nothing is playing, the tapped row becomes playPosition and its recording starts
            // from its URL.
            playPosition = helper.getLayoutPosition();// 改变点击的listItem
            showDialog();
            AudioPlayer.get().play("https://voices.example/"+recordUrl);
            isPlay = true;
            helper.setImageResource(R.id.iv_play, R.drawable.stop_homework_icon);
            notifyDataSetChanged();
        }
    }

    private Dialog playLoadingDialog;

    /**
     * The no-argument Handler runs on the looper of the thread that creates the adapter; message 1
     * closes whatever dialog playLoadingDialog holds at that moment.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1){
                PlayLoadingDialog.closeDialog(playLoadingDialog);
            }
        }
    };

    /**
     * Each call creates a new dialog and overwrites the field, so a delayed close message acts on
     * the newest dialog, not necessarily the one it was scheduled for.
     */
    private void showDialog(){
        playLoadingDialog=new PlayLoadingDialog(mContext,R.layout.dialog_play_loading);
        playLoadingDialog.show();
        mHandler.sendEmptyMessageDelayed(1,1500);
    }

    private static final String TAG = "AloudHomeworkAdapter";


    public void setData(ReciteTaskDetail.Data data){
        // Joins the task creation time and the week with a single space.
        date=data.taskInfo.taskCreateTime+" "+data.taskInfo.week;
        content=data.taskInfo.taskContent;
        completeCount=data.studentCount;
        taskVoiceUrl=data.taskVoiceUrl;
    }

    /**
     * Only the flag changes here; rows pick up the new icon the next time they are bound.
     */
    public void setStop(boolean isStop){
        this.isStop=isStop;
    }


}

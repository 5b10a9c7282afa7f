/*
 * Screen where a student records a recitation as an MP3, replays it with a seek bar and uploads it
 * for a homework task. Record taps reach voiceRecord only through
 * RecitationActivityPermissionsDispatcher. voiceRecord moves the recorder through the not-ready,
 * started and paused states, and shows the try-read, submit and re-record controls only while
 * paused. Submitting checks the clip length, then a delayed handler message starts the upload
 * through OssManagerUtils. A 200 result from onSuccess makes the presenter register the upload,
 * and returnVoiceUpload reports the outcome and on success closes the screen.
 */
package com.brileto.www.ui.feature.chinesehomework.record;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaydenxiao.common.base.BaseActivity;
import com.jaydenxiao.common.baserx.RxBus;
import com.jaydenxiao.common.commonutils.TimeUtil;
import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.basebean.BaseResponse;
import com.brileto.www.bean.UploadVoice1;
import com.brileto.www.music.AudioPlayer;
import com.brileto.www.music.OnPlayerEventListener;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.SPUtils;
import com.brileto.www.utils.StringUtil;
import com.brileto.www.widget.CenterDialog;
import com.brileto.www.widget.LoadingDialog;
import com.brileto.www.widget.MP3RecorderUtil;
import com.brileto.www.widget.OssManagerUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;

/**
 * Serves as the presenter's view, the re-record dialog's listener, the shared AudioPlayer's event
 * listener and the uploader's result and progress receiver; initView registers it with the player
 * and uploader, and onDestroy undoes those registrations.
 */
public class RecitationActivity extends BaseActivity<RecordPresenter, RecordModel> implements RecordContract.View, CenterDialog.OnCenterItemClickListener, OnPlayerEventListener, OssManagerUtils.ResultCallback, OssManagerUtils.ProgressCallback {
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.tv_totalTime)
    TextView tvTotalTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_try_read)
    RelativeLayout rlTryRead;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.ll_tryRead)
    RelativeLayout llTryRead;
    @BindView(R.id.ll_submit)
    RelativeLayout llUploadSubmit;
    @BindView(R.id.ll_record)
    RelativeLayout llRecord;
    @BindView(R.id.ll_rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.ll_top_back)
    LinearLayout llBack;
    @BindView(R.id.tv_date_time)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_hide_layout)
    LinearLayout llHideLayout;
    @BindView(R.id.iv_reRead)
    ImageView ivReRead;
    @BindView(R.id.rl_edit_check_publish)
    RelativeLayout rlUpload;
    @BindView(R.id.iv_view)
    View ivView;
    @BindView(R.id.iv_play)
    ImageView ivPlay;

    /**
     * Set from the recording each time recording is paused and null until the first pause;
     * try-read shows a toast and submit does nothing while it is null.
     */
    private String mVoiceData;
    /**
     * Full path of the current MP3, built by createFile and read by voiceRecord, playRecord and
     * deleteFile.
     */
    private String mSoundData = null;
    /**
     * Starts as the shared instance from getInstance and is replaced by a new recorder bound to a
     * fresh file each time recording starts from the not-ready state.
     */
    private MP3RecorderUtil mMP3RecorderUtil;
    private String path = "";
    private RecitationActivity mTarget;
    boolean isStart = true;
    private boolean isPause = false;
    private boolean isPausePlay = false;
    private ArrayList<String> mList = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    private int second = 0;
    private int minute = 0;
    private int hour = 0;
    String mToken;//TOKEN
    CenterDialog centerDialog;
    int taskId;//任务id
    /**
     * Sent unchanged as the type field of the UploadVoice1 request in onSuccess.
     */
    int type = 3;
    /**
     * Path of the file to upload, derived from mVoiceData when submit is tapped and read by
     * handler2.
     */
    String mSoundPath;
    private Timer timer;
    /**
     * Clip length in milliseconds from AudioPlayer.getTime; it is the seek bar's maximum, the
     * value checked against the 30 s and 10 min limits, and the base for the seconds sent in
     * onSuccess.
     */
    int totalTime;
    int CurrentProgress;
    int progress1;
    boolean show1 = true;
    boolean show2 = false;
    private int mTime;
    OssManagerUtils ossManagerUtils;
    int currentPosition;
    /**
     * True while the user holds the seek bar thumb, so onPublish does not move the thumb under the
     * finger.
     */
    private boolean isDraggingProgress;
    /**
     * Position in milliseconds at which the elapsed-time label was last refreshed.
     */
    private int mLastProgress;
    private static final String TAG = "AloudActivity";
    boolean isCancelUpload = false;
    /**
     * Filled by getVoiceFolderName just before the upload starts, so onSuccess reports the same
     * key that was uploaded.
     */
    private String mUploadKey;//上传用的文件名

    @Override
    public void initPresenter() {
        // Connects this view and the model to the presenter, so uploadVoiceRequest can report back
        // through returnVoiceUpload.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onViewClicked handler to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Player progress and upload callbacks are registered here; onDestroy removes the player
        // listener and clears both upload callbacks, since the uploader is obtained from the
        // application rather than created by this screen.
        AudioPlayer.get().addOnPlayEventListener(this);
        ossManagerUtils = AppApplication.getOssManagerUtils();
        ossManagerUtils.setResultCallback(this);
        ossManagerUtils.setProgressCallback(this);
        // Kept so the permission dispatcher and anonymous callbacks can reach the activity.
        mTarget = this;
        //录音类初始化
        mMP3RecorderUtil = MP3RecorderUtil.getInstance();
        // Recordings go under <external storage>/aiLingDu/<package name>/Record, a directory
        // createFile makes on demand.
        path = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/aiLingDu/" + this.getPackageName() + "/Record";
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        // Defaults to 0 when the intent carries no task id; the id is sent with the upload
        // request.
        taskId = getIntent().getIntExtra("taskId", 0);
        String date = getIntent().getStringExtra("date");
        String week = getIntent().getStringExtra("week");
        tvDate.setText(date + " " + week);
        String content = getIntent().getStringExtra("content");
        tvContent.setText(content);

        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (seekBar == sbProgress) {
                    // The label refreshes only after the position has moved at least 1000 ms since
                    // the last refresh: with mLastProgress 3000, progress 3500 is skipped and 4100
                    // sets the label to 00:04.
                    if (Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
                        tvStartTime.setText(formatTime(progress));
                        mLastProgress = progress;
                        Log.e(TAG, "当前进度 " + progress);
                        // Inside the final second, e.g. totalTime 45000 and progress 44200,
                        // playback counts as finished and the player panel is closed.
                        if (totalTime - progress <= DateUtils.SECOND_IN_MILLIS) {
                            hideSeekBar();
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "onStartTrackingTouch " + seekBar.getProgress());
                if (seekBar == sbProgress) {
                    isDraggingProgress = true;
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "onStopTrackingTouch " + seekBar.getProgress());
                if (seekBar == sbProgress) {
                    isDraggingProgress = false;
                    // Seeks only while the player has a track playing or paused; otherwise the
                    // thumb snaps back to the start.
                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                        int progress = seekBar.getProgress();
                        AudioPlayer.get().seekTo(progress);

                    } else {
                        seekBar.setProgress(0);
                    }
                }
            }
        });

    }

    /**
     * 创建录音文件，放置于 aiLingDu/包名/Record 文件夹
     */
    private void createFile() {
        File dir = new File(path);
        if (!dir.exists()) {
            // mkdirs also creates any missing parent directories; its result is not checked.
            dir.mkdirs();
        }
        // Name is a yyyyMMddHHmmss stamp followed by a random 0 to 999 suffix, then .mp3.
        mSoundData = path + "/" + getRandomFileName() + ".mp3";
        Log.e(TAG, "创建录音文件 = " + mSoundData);
    }

    /**
     * 删除录音文件
     */
    private void deleteFile() {
        // Reached only from the re-record dialog after a recording exists, so mSoundData is set;
        // the file is removed first and the recorder is cancelled afterwards.
        File file = new File(mSoundData);
        if (file.exists()) {
            file.delete();
        }
        Log.e(TAG, "删除录音文件 = " + mSoundData);
        mMP3RecorderUtil.cancel();
    }

    /**
     * 录音：开始、暂停、继续
     *
     * @param view
     */
    void voiceRecord(View view) {
        //开始录音
        if (mMP3RecorderUtil.getStatus() == MP3RecorderUtil.Status.STATUS_NO_READY) {
            // From the not-ready state, a new file and a recorder bound to it replace the previous
            // recorder, and recording starts.
            createFile();
            mMP3RecorderUtil = new MP3RecorderUtil(new File(mSoundData));
            mMP3RecorderUtil.startRecord();
            ivRecord.setImageResource(R.drawable.play_click);
            tvRecord.setText("点击后暂停");
        } else if (mMP3RecorderUtil.getStatus() == MP3RecorderUtil.Status.STATUS_START) {
            //暂停录音
            mMP3RecorderUtil.pauseRecord();
            try {
                // Snapshot taken at every pause; if encoding throws, mVoiceData keeps its previous
                // value.
                mVoiceData = StringUtil.encodeBase64File(mSoundData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ivRecord.setImageResource(R.drawable.start_normal);
            tvRecord.setText("继续读");
            //显示
            llTryRead.setVisibility(View.VISIBLE);
            // Playback, submit and re-record appear only while paused; resuming hides them again,
            // so a clip still being recorded can't be replayed or uploaded.
            llUploadSubmit.setVisibility(View.VISIBLE);
            ivReRead.setVisibility(View.VISIBLE);
        } else if (mMP3RecorderUtil.getStatus() == MP3RecorderUtil.Status.STATUS_PAUSE) {
            //再次录音
            mMP3RecorderUtil.startRecord();
            ivRecord.setImageResource(R.drawable.play_click);
            tvRecord.setText("点击后暂停");
            //隐藏
            llTryRead.setVisibility(View.GONE);
            llUploadSubmit.setVisibility(View.GONE);
            ivReRead.setVisibility(View.GONE);
        }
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

    }

    private void upload() {
        isCancelUpload = false;
        // Shows the upload progress panel and hides re-record, then queues message 2 so the upload
        // starts one second later on the main thread.
        rlUpload.setVisibility(View.VISIBLE);
        ivReRead.setVisibility(View.GONE);
        handler2.sendEmptyMessageDelayed(2, 1000);

    }

    /**
     * Message 1 cancels the running upload task and message 2 uploads mSoundPath under a freshly
     * built key; onDestroy removes queued messages, so a pending upload does not start after the
     * screen closes.
     */
    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ossManagerUtils.task.cancel();
                    break;
                case 2:
                    mUploadKey = getVoiceFolderName(mSoundPath);
                    ossManagerUtils.upload(mUploadKey, mSoundPath);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 语音上传结果
     *
     * @param response
     */
    @Override
    public void returnVoiceUpload(BaseResponse response) {
        LogUtils.loge("语音上传结果" + response.toString());
        rlUpload.setVisibility(View.GONE);
        // Only a "200" code counts as success: it posts refresh_homework on RxBus, shows the
        // server message and finishes; any other code only shows the message.
        if (response.rspCode.equals("200")) {
            RxBus.getInstance().post("refresh_homework", true);
            Toast.makeText(mContext, response.rspMsg, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(mContext, response.rspMsg, Toast.LENGTH_SHORT).show();
        }

    }

    public String getVoiceFolderName(String data) {
        if (!StringUtil.isEmpty(data)) {
            String md5 = SPUtils.getSharedStringData(this, "MD5");
            long timeZone = System.currentTimeMillis();
            data = "aloud/" + md5 + "/" + 2002 + "/" + TimeUtil.formatData(TimeUtil.dateFormatYM1, timeZone) + "/" + proceedUrl(data);
        }
        return data;
    }

    public String proceedUrl(String url) {
        // Keeps the text after the last slash: "a/b/c.mp3" gives "c.mp3", and a string with no
        // slash comes back whole.
        String[] arr = url.split("/");
        return arr[arr.length - 1];
    }

    private String formatTime(long time) {
        return formatTime("mm:ss", time);
    }

    public static String formatTime(String pattern, long milli) {
        // Minutes do not wrap at 60: 3,725,000 ms gives m 62 and s 5, so "mm:ss" becomes 62:05.
        int m = (int) (milli / DateUtils.MINUTE_IN_MILLIS);
        int s = (int) ((milli / DateUtils.SECOND_IN_MILLIS) % 60);
        String mm = String.format(Locale.getDefault(), "%02d", m);
        String ss = String.format(Locale.getDefault(), "%02d", s);
        return pattern.replace("mm", mm).replace("ss", ss);
    }

    //播放带有手指滑动条的录音
    private void playRecord() {
        // Hides the recording controls, shows the player panel, sizes the seek bar to the clip's
        // length and plays mSoundData; hideSeekBar reverses these visibility changes.
        ivView.setVisibility(View.GONE);
        rlLayout.setVisibility(View.GONE);
        rlTryRead.setVisibility(View.VISIBLE);
        ivReRead.setVisibility(View.GONE);
        totalTime = AudioPlayer.get().getTime(mSoundData);
        sbProgress.setMax(totalTime);
        tvTotalTime.setText(formatTime(totalTime));
        AudioPlayer.get().play(mSoundData);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground, so the clip doesn't keep playing
        // behind another screen.
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().pausePlayer();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recitation;
    }

    //录音权限
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result to the dispatcher, which runs the stored voiceRecord call if the
        // recording permissions were granted.
        RecitationActivityPermissionsDispatcher.onRequestPermissionsResult(mTarget, requestCode, grantResults);
    }

    /**
     * 录音生成的名字
     *
     * @return 以日期命名的字符串
     */
    public String getRandomFileName() {
        // Uses the default locale; the random suffix is not zero-padded, so names differ in
        // length, e.g. the stamp followed by 7 or by 742.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        //文件名后加随机数，避免同一秒内创建的文件重名
        return simpleDateFormat.format(date) + new Random().nextInt(1000);
    }

    private String getTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH：mm：ss");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    @OnClick({R.id.ll_back, R.id.ll_record,
            R.id.ll_recitation_try_read, R.id.ll_recitation_upload_submit, R.id.iv_reRead, R.id.ll_hide_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                this.finish();
                break;
            case R.id.ll_record:
                // Recording starts only through the dispatcher, which first checks the storage and
                // microphone permissions.
                RecitationActivityPermissionsDispatcher.voiceRecordWithCheck(mTarget, view);
                break;
            case R.id.ll_recitation_try_read:
                if (mVoiceData != null) {
                    showSeekBar();
                } else {
                    Toast.makeText(mContext, "需要录制一段声音才能播放哦", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_recitation_upload_submit:
                if (mVoiceData != null) {
                    // The path to upload and the clip length both come from mVoiceData through
                    // StringUtil.decoderBase64File.
                    mSoundPath = StringUtil.decoderBase64File(mVoiceData);
                    totalTime = AudioPlayer.get().getTime(StringUtil.decoderBase64File(mVoiceData));
                    // Clips longer than 30 s and up to 10 min inclusive are uploaded: 30000 ms is
                    // rejected as too short, 600000 ms is uploaded, 600001 ms gets the 10-minute
                    // toast.
                    if (totalTime > DateUtils.SECOND_IN_MILLIS * 30) {
                        if (totalTime <= DateUtils.MINUTE_IN_MILLIS * 10) {
                            upload();
                        } else {
                            Toast.makeText(this, "语文作业：最大支持10分钟时长！", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "录音时间长度不得低于30秒钟！", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.iv_reRead:
                // Asks for confirmation before discarding the recording; OnCenterItemClick handles
                // both buttons.
                centerDialog = new CenterDialog(this, R.layout.dialog_record, new int[]{R.id.dialog_cancel, R.id.dialog_sure});
                centerDialog.setOnCenterItemClickListener(this);
                centerDialog.show();
                break;
            case R.id.ll_hide_layout:
                hideSeekBar();
                break;
        }
    }

    private void hideSeekBar() {
        // Pauses through playPause when playing, resets the bar and label to zero and restores the
        // recording controls; runs on a tap on the hidden layout and when playback reaches its
        // last second.
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().playPause();
        }
        sbProgress.setProgress(0);
        tvStartTime.setText("00:00");
        rlLayout.setVisibility(View.VISIBLE);
        rlTryRead.setVisibility(View.GONE);
        ivReRead.setVisibility(View.VISIBLE);
        ivView.setVisibility(View.VISIBLE);
    }

    private void showSeekBar() {
        playRecord();
    }

    @Override
    protected void onDestroy() {
        // Stops the recorder timer, cancels a recording still in progress, detaches from the
        // shared player and uploader, and drops queued handler messages.
        super.onDestroy();
        if (MP3RecorderUtil.getInstance().getTimer() != null) {
            mMP3RecorderUtil.cancelTimer();
        }
        if (mMP3RecorderUtil.getStatus() == MP3RecorderUtil.Status.STATUS_START) {
            mMP3RecorderUtil.pauseRecord();
            mMP3RecorderUtil.cancel();
        }
        AudioPlayer.get().removeOnPlayEventListener(this);
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().pausePlayer();
        }
        handler2.removeCallbacksAndMessages(null);
        if (ossManagerUtils != null) {
            ossManagerUtils.setResultCallback(null);
            ossManagerUtils.setProgressCallback(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the same recorder and player teardown as onDestroy before the default handling
        // closes the screen; upload callbacks and handler messages are left to onDestroy.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (MP3RecorderUtil.getInstance().getTimer() != null) {
                mMP3RecorderUtil.cancelTimer();
            }
            if (mMP3RecorderUtil.getStatus() == MP3RecorderUtil.Status.STATUS_START) {
                mMP3RecorderUtil.pauseRecord();
                mMP3RecorderUtil.cancel();
            }
            AudioPlayer.get().removeOnPlayEventListener(this);
            if (AudioPlayer.get().isPlaying()) {
                AudioPlayer.get().pausePlayer();
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void OnCenterItemClick(CenterDialog dialog, View view) {
        switch (view.getId()) {
            case R.id.dialog_cancel:
                centerDialog.dismiss();
                break;
            case R.id.dialog_sure:
                // Confirmed re-record: hides playback, submit and re-record, resets the record
                // button label and deletes the file; mVoiceData keeps its previous value.
                llTryRead.setVisibility(View.GONE);
                llUploadSubmit.setVisibility(View.GONE);
                ivReRead.setVisibility(View.GONE);
                ivRecord.setImageResource(R.drawable.start_normal);
                tvRecord.setText("点击后开始读");
                deleteFile();
                break;
            default:
                break;
        }

    }

    @Override
    public void onChange(String mVoiceData) {

    }

    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPlayerPause() {

    }

    @Override
    public void onPublish(int progress) {
        // Player progress moves the bar unless the user is dragging; onProgressChanged then
        // refreshes the time label.
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Scales the buffer percentage to the bar's range: with max 45000 and 40 percent, the
        // secondary progress is 18000.
        sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
    }

    @Override
    public void onProgressCallback(double progress) {

    }

    @Override
    public void onSuccess(int code) {
        Log.e(TAG, "上传结果msg = " + code);
        // UI and presenter work from upload callbacks is posted with runOnUiThread, so the
        // callbacks can arrive on any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (code == 200) {
                    // Length is sent in whole seconds, truncated: 95800 ms is sent as 95.
                    mPresenter.uploadVoiceRequest(new UploadVoice1(mToken, type, mUploadKey, taskId, totalTime / 1000));
                }
            }
        });
    }

    @Override
    public void onFailure(String msg) {
        Log.e(TAG, "上传结果msg = " + msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A failed upload shows the uploader's message and hides the progress panel; the
                // user can submit again.
                Toast.makeText(mTarget, msg, Toast.LENGTH_SHORT).show();
                rlUpload.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void completePlay() {

    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0x001:
                    break;
                default:
                    break;
            }
        }
    };

}

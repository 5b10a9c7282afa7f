/*
 * Records a recitation for one homework task as an MP3, plays it back on a SeekBar, and uploads
 * it. The record button goes through ReciteActivityPermissionsDispatcher to voiceRecord, which
 * moves the recorder from not-ready to recording, then between paused and recording. Each pause
 * base64-encodes the file into mVoiceData, and a non-null value unlocks try-listening and
 * submitting. Submit checks the length, then upload() starts a delayed handler2 message that
 * builds the remote key and begins the OSS upload. A 200 from onSuccess sends the key and duration
 * to the presenter, and returnVoiceUpload closes the screen. The player and OSS callbacks are
 * registered in initView and removed in onDestroy.
 */
package com.brileto.www.ui.feature.chinesehomework.record;

import android.annotation.SuppressLint;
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

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * 背诵作业
 */
public class ReciteActivity extends BaseActivity<RecordPresenter, RecordModel> implements RecordContract.View, CenterDialog.OnCenterItemClickListener
        , OnPlayerEventListener, OssManagerUtils.ResultCallback, OssManagerUtils.ProgressCallback {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.sb_progress)
    SeekBar sbProgress;
    @BindView(R.id.rl_tryRead)
    RelativeLayout rlTryRead;
    @BindView(R.id.iv_reRead)
    ImageView ivReRead;
    ImageView ivPlay;
    @BindView(R.id.iv_view)
    View ivView;
    @BindView(R.id.tv_totalTime)
    TextView tvTotalTime;
    @BindView(R.id.ll_hide_layout)
    LinearLayout llHideLayout;
    @BindView(R.id.rl_layout)
    RelativeLayout rlLayout;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.ll_recite_try_read)
    RelativeLayout llTryRead;
    @BindView(R.id.ll_recite_upload_submit)
    RelativeLayout llUploadSubmit;
    @BindView(R.id.ll_recite_what)
    RelativeLayout rlUpload;
    @BindView(R.id.ll_record)
    RelativeLayout llRecord;
    /**
     * Set to this in initView. The permission dispatcher calls back into it, and onFailure uses it
     * as the Toast context.
     */
    private ReciteActivity mTarget;
    private static final String TAG = "AloudActivity";
    String mSoundPath;
    /**
     * Local path of the MP3 being recorded, created by createFile. playRecord plays it and
     * deleteFile removes it.
     */
    private String mSoundData = null;
    private String path = "";
    boolean isStart = true;
    OssManagerUtils ossManagerUtils;//上传语音工具类
    CenterDialog centerDialog;//重录弹框
    private boolean isPause = false;
    private Timer timer;//录音计时器
    int progress1;//进度条当前时间
    int totalProgress;//进度条总时间
    int CurrentProgress;//进度条当前时间
    private boolean isDraggingProgress;//进度条
    private int mLastProgress;//进度条
    private MP3RecorderUtil mMP3RecorderUtil;
    /**
     * Base64 of the recording, refreshed on every pause. It stays null until the first pause,
     * which keeps try-listen and submit disabled.
     */
    private String mVoiceData;
    private boolean isPausePlay = false;//是否暂停播放
    int currentPosition;
    int totalTime;
    private ArrayList<String> mList = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();

    String mToken;//秘钥
    int taskId;//作业id
    private int second = 0;
    private int minute = 0;
    private int hour = 0;
    private int mTime;
    int type = 2;//语文统一2
    boolean show1 = true;
    boolean show2 = false;
    boolean isCancelUpload = false;
    /**
     * Set just before the upload starts and reused in onSuccess, so the server request names the
     * same object that was uploaded.
     */
    private String mUploadKey;//上传用的文件名
    /**
     * Runs upload control on the handler's looper. Message 2 builds the remote key from mSoundPath
     * and starts the upload. Message 1 cancels ossManagerUtils.task. onDestroy drops any pending
     * messages.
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
                    show2 = true;
                    mUploadKey = getVoiceFolderName(mSoundPath);
                    ossManagerUtils.upload(mUploadKey, mSoundPath);
                    break;
            }
        }
    };
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                Bundle data = msg.getData();
                final int progress = data.getInt("progress");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // onPublish and onBufferingUpdate drive the SeekBar through this listener. It is removed
        // again on back press and in onDestroy.
        AudioPlayer.get().addOnPlayEventListener(this);
        ossManagerUtils = AppApplication.getOssManagerUtils();
        ossManagerUtils.setResultCallback(this);
        ossManagerUtils.setProgressCallback(this);
        mTarget = this;
        mMP3RecorderUtil = MP3RecorderUtil.getInstance();

        // Recordings go in a per-package "Record" folder under external storage. createFile
        // creates the folder on demand.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aiLingDu" + getPackageName() + "/Record";
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        // When the intent has no taskId, 0 is used and is sent unchanged in the upload request.
        taskId = getIntent().getIntExtra("taskId", 0);
        String date = getIntent().getStringExtra("date");
        String week = getIntent().getStringExtra("week");
        tvDate.setText(date + " " + week);
        String content = getIntent().getStringExtra("content");
        tvContent.setText(content);

        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                if (seekBar == sbProgress) {
                    // SECOND_IN_MILLIS is 1000, so the elapsed label only changes after a move of
                    // at least one second from the last shown value. For example, 3100 then 3900
                    // keeps the label, but 3100 then 4200 updates it.
                    if (Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
                        tvStartTime.setText(formatTime(progress));
                        mLastProgress = progress;
                        Log.e(TAG, "当前进度 " + (progress));
                        // Treats the last second as the end. With totalTime 45000, progress 44100
                        // leaves 900 ms, so hideSeekBar resets the player view.
                        if (totalTime - progress <= DateUtils.SECOND_IN_MILLIS) {
                            hideSeekBar();
                        }
                    }
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

                Log.e(TAG, "onStartTrackingTouch " + (seekBar.getProgress()));
                if (seekBar == sbProgress) {
                    isDraggingProgress = true;
                }
            }

            public void onStopTrackingTouch(SeekBar seekBar) {

                Log.e(TAG, "onStopTrackingTouch " + (seekBar.getProgress()));
                if (seekBar == sbProgress) {
                    isDraggingProgress = false;
                    // Seeks only when the player has a loaded track. Otherwise the thumb snaps
                    // back to 0 so it cannot show a position nothing is playing.
                    if (AudioPlayer.get().isPlaying() || AudioPlayer.get().isPausing()) {
                        final int progress = seekBar.getProgress();
                        AudioPlayer.get().seekTo(progress);
                    } else {

                        seekBar.setProgress(0);
                    }
                }
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recite;
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void stopLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showErrorTip(String msg) {
    }

    @OnClick({R.id.ll_back, R.id.iv_reRead, R.id.ll_hide_layout, R.id.ll_recite_try_read, R.id.ll_recite_upload_submit, R.id.ll_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_reRead:
                //重录
                centerDialog = new CenterDialog(this, R.layout.dialog_record, new int[]{R.id.dialog_cancel, R.id.dialog_sure});
                centerDialog.setOnCenterItemClickListener(this);
                centerDialog.show();
                break;
            case R.id.ll_hide_layout:
                hideSeekBar();
                break;
            case R.id.ll_recite_try_read:
                if (mVoiceData != null) {
                    showSeekBar();
                } else {
                    Toast.makeText(mContext, "需要录制一段声音才能播放哦", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.ll_recite_upload_submit:
                if (mVoiceData != null) {
                    // The base64 data is decoded back to a file, and its path becomes the upload
                    // source for handler2.
                    mSoundPath = StringUtil.decoderBase64File(mVoiceData);
                    totalTime = AudioPlayer.get().getTime(StringUtil.decoderBase64File(mVoiceData));
                    // Length is in milliseconds. Exactly 30000 is rejected as too short, and
                    // 600000 (10 minutes) passes while 600001 is rejected.
                    if (totalTime <= 30000) {
                        Toast.makeText(this, "录音时间长度不得低于30秒钟！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (totalTime > 600000) {
                        Toast.makeText(this, "语文作业：最大支持10分钟时长！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    upload();
                }
                break;
            case R.id.ll_record:
                // Recording needs storage and microphone permission. The dispatcher calls
                // voiceRecord now, or later once the user grants it.
                ReciteActivityPermissionsDispatcher.voiceRecordWithCheck(mTarget,view);
                break;
        }
    }

    /**
     * Shows the uploading overlay and hides re-record so the file cannot be deleted mid-upload.
     * Message 2 fires after one second to start the transfer.
     */
    private void upload() {
        isCancelUpload = false;
        rlUpload.setVisibility(VISIBLE);
        ivReRead.setVisibility(GONE);
        handler2.sendEmptyMessageDelayed(2, 1000);

    }

    @Override
    public void returnVoiceUpload(BaseResponse response) {
        LogUtils.loge("语音上传结果" + response.toString());
        rlUpload.setVisibility(GONE);
        // rspCode is compared as the string "200". On success, a refresh_homework event goes out
        // on RxBus so listeners can reload, and the screen closes. Otherwise the server message is
        // shown and the user can retry.
        if (response.rspCode.equals("200")) {
            RxBus.getInstance().post("refresh_homework", true);
            Toast.makeText(mContext, response.rspMsg, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(mContext, response.rspMsg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 删除录音文件
     */
    private void deleteFile() {
        // Deletes only the current mSoundData file, then cancels the recorder so the next record
        // tap can start a fresh file.
        File soundFile = new File(mSoundData);
        if (soundFile.exists()) {
            soundFile.delete();
        }
        Log.e(TAG, "删除录音文件 = " + mSoundData);
        mMP3RecorderUtil.cancel();
    }

    /**
     * 创建录音文件
     */
    private void createFile() {
        File fileDir = new File(path);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        // The name is a yyyyMMddHHmmss timestamp plus a random 0–999 suffix, which keeps two
        // recordings in the same second apart.
        mSoundData = path + "/" + getRandomFileName() + ".mp3";
        Log.e(TAG, "创建录音文件 = " + mSoundData);
    }

    /**
     * 隐藏进度条，文字
     */
    private void hideSeekBar() {
        // Pauses playback if it is running, resets the bar and label to zero, and swaps back to
        // the recording layout with re-record visible.
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().playPause();
        }
        sbProgress.setProgress(0);
        tvStartTime.setText("00:00");
        rlLayout.setVisibility(VISIBLE);
        rlTryRead.setVisibility(GONE);
        ivReRead.setVisibility(VISIBLE);
        ivView.setVisibility(VISIBLE);
    }

    /**
     * 播放录音
     */
    private void showSeekBar() {
        playRecord();
    }

    /**
     * @param fileName 录音文件路径
     * @return 上传用的文件名，路径为空时原样返回
     */
    public String getVoiceFolderName(String fileName) {
        String url = fileName;
        if (!StringUtil.isEmpty(url)) {
            String md5 = SPUtils.getSharedStringData(ReciteActivity.this, "MD5");
            long l = System.currentTimeMillis();
            String fileUrl = "";
            fileUrl = "aloud/" + md5 + "/2002/" + TimeUtil.formatData(TimeUtil.dateFormatYM1, l) + "/" + proceedUrl(url);
            url = fileUrl;
        }
        return url;
    }

    /**
     * 处理录音路径
     *
     * @param url
     * @return
     */
    public String proceedUrl(String url) {
        // Returns the text after the last "/". For example, "/a/Record/x.mp3" gives "x.mp3", and a
        // string with no slash is returned whole.
        String[] urls = url.split("/");
        int length = urls.length;
        return urls[length - 1];
    }

    /**
     * 加载录音
     */
    private void playRecord() {
        // Takes the duration from the local mSoundData file to size the bar, then hides the record
        // controls, shows the player, and starts playback.
        totalTime = AudioPlayer.get().getTime(mSoundData);
        ivView.setVisibility(GONE);
        rlLayout.setVisibility(GONE);
        rlTryRead.setVisibility(VISIBLE);
        ivReRead.setVisibility(GONE);
        sbProgress.setMax(totalTime);
        tvTotalTime.setText(formatTime(totalTime));
        AudioPlayer.get().play(mSoundData);
    }

    private String formatTime(long time) {
        return formatTime("mm:ss", time);
    }

    /**
     * Minutes are not wrapped into hours, and the pattern's "mm" and "ss" are replaced textually.
     * For example, 754000 ms gives m=12 and s=754%60=34, so "12:34". 3700000 ms gives "61:40".
     */
    public static String formatTime(String pattern, long milli) {
        int m = (int) (milli / DateUtils.MINUTE_IN_MILLIS);
        int s = (int) ((milli / DateUtils.SECOND_IN_MILLIS) % 60);
        String mm = String.format(Locale.getDefault(), "%02d", m);
        String ss = String.format(Locale.getDefault(), "%02d", s);
        return pattern.replace("mm", mm).replace("ss", ss);
    }

    /**
     * 页面进入后台
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Playback pauses when the screen leaves the foreground. Recording is left untouched here.
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().pausePlayer();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ReciteActivityPermissionsDispatcher.onRequestPermissionsResult(mTarget, requestCode, grantResults);
    }

    /**
     *  语音录制
     */
    void voiceRecord(View view) {
        // One tap per state. From not-ready it creates a new file and a new recorder and starts.
        // While recording it pauses and exposes the try/submit/re-record buttons. While paused it
        // resumes and hides those buttons again.
        if (mMP3RecorderUtil.getStatus() == MP3RecorderUtil.Status.STATUS_NO_READY) {
            // 创建文件
            createFile();
            mMP3RecorderUtil = new MP3RecorderUtil(new File(mSoundData));
            mMP3RecorderUtil.startRecord();
            ivRecord.setImageResource(R.drawable.play_click);
            tvRecord.setText("点击后暂停");

        } else if (mMP3RecorderUtil.getStatus() == MP3RecorderUtil.Status.STATUS_START) {
            mMP3RecorderUtil.pauseRecord();
            try {
                // The file recorded so far is re-encoded at every pause. If encoding throws,
                // mVoiceData keeps its previous value.
                mVoiceData = StringUtil.encodeBase64File(mSoundData);//录音转成base64
            } catch (Exception e) {
                e.printStackTrace();
            }
            ivRecord.setImageResource(R.drawable.start_normal);
            tvRecord.setText("继续读");
            llTryRead.setVisibility(VISIBLE);
            llUploadSubmit.setVisibility(VISIBLE);
            ivReRead.setVisibility(VISIBLE);
        } else if (mMP3RecorderUtil.getStatus() == MP3RecorderUtil.Status.STATUS_PAUSE) {
            // Hiding try, submit and re-record while recording stops the user from playing,
            // uploading or deleting a file still being written.
            mMP3RecorderUtil.startRecord();
            ivRecord.setImageResource(R.drawable.play_click);
            tvRecord.setText("点击后暂停");
            llTryRead.setVisibility(GONE);
            llUploadSubmit.setVisibility(GONE);
            ivReRead.setVisibility(GONE);
        }
    }

    @SuppressLint("SimpleDateFormat")
    public String getRandomFileName() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date) + new Random().nextInt(1000);
    }

    private String getTime() {
        // Local timestamp with Chinese year, month and day units and full-width colons between the
        // time fields.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日" + "HH：mm：ss");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (MP3RecorderUtil.getInstance().getTimer() != null) {
            mMP3RecorderUtil.cancelTimer();
        }
        // A recording in progress is paused and then cancelled. A recording already paused is not
        // cancelled here.
        if (mMP3RecorderUtil.getStatus() == MP3RecorderUtil.Status.STATUS_START) {
            mMP3RecorderUtil.pauseRecord();
            mMP3RecorderUtil.cancel();
        }
        AudioPlayer.get().removeOnPlayEventListener(this);
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().pausePlayer();
        }
        // Removes the pending upload message so no upload starts after the screen is gone. The OSS
        // callbacks are also cleared so they no longer reach this activity.
        handler2.removeCallbacksAndMessages(null);
        if (ossManagerUtils != null) {
            ossManagerUtils.setResultCallback(null);
            ossManagerUtils.setProgressCallback(null);
        }
    }

    /**
     * 按下返回键时停止录音和播放
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back press runs the same recorder and player cleanup as onDestroy, then leaves the
        // default back handling to the superclass.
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
            // Confirming re-record resets the buttons to their initial state and deletes the
            // current file. mVoiceData keeps its last value until the next pause overwrites it.
            case R.id.dialog_sure:
                llTryRead.setVisibility(GONE);
                llUploadSubmit.setVisibility(GONE);
                ivReRead.setVisibility(GONE);
                ivRecord.setImageResource(R.drawable.start_normal);
                tvRecord.setText("点击后开始读");
                deleteFile();
                break;
        }
    }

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
        // While the user drags, player updates are ignored so the thumb doesn't jump under the
        // finger.
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Maps a buffering percentage onto the bar's scale. For example, max 60000 at 50% gives
        // secondary progress 30000.
        sbProgress.setSecondaryProgress(sbProgress.getMax() * percent / 100);
    }

    @Override
    public void onProgressCallback(double progress) {

    }

    @Override
    public void onSuccess(final int msg) {
        Log.e(TAG, "上传结果msg = " + msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (msg == 200) {
                    mPresenter.uploadVoiceRequest(new UploadVoice1(mToken, type, mUploadKey, taskId, totalTime / 1000));
                }
            }
        });
    }

    @Override
    public void onFailure(final String msg) {
        Log.e(TAG, "上传结果msg = " + msg);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mTarget, msg, Toast.LENGTH_SHORT).show();
                rlUpload.setVisibility(GONE);
            }
        });

    }

    @Override
    public void completePlay() {

    }
}

/*
 * Records a spoken homework answer as an MP3, plays it back and submits it. Record taps go through
 * the permission dispatcher to voiceRecord, which switches the recorder between start, pause and
 * resume. On each pause it Base64-encodes the file into mVoiceData, and that field gates both
 * playback and upload. Upload decodes the data back to a path, checks its duration, and after a
 * one-second handler delay sends the file through ossManagerUtils. The success callback then
 * passes the key, task id and duration to the presenter, and returnVoiceUpload closes the screen
 * on code "200". The shared AudioPlayer moves the seek bar through the player callbacks, and the
 * player listener, handler messages and storage callbacks are released in onDestroy.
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

import butterknife.ButterKnife;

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

public class AloudActivity extends BaseActivity<RecordPresenter, RecordModel> implements RecordContract.View, CenterDialog.OnCenterItemClickListener, OnPlayerEventListener, OssManagerUtils.ResultCallback, OssManagerUtils.ProgressCallback {
    LinearLayout llBack;
    TextView tvDate;
    TextView tvContent;
    ImageView ivRecord;
    TextView tvRecord;
    RelativeLayout llRecord;
    RelativeLayout llTryRead;
    RelativeLayout llUploadSubmit;
    LinearLayout llHideLayout;
    ImageView ivPlay;
    TextView tvStartTime;
    SeekBar sbProgress;
    TextView tvTotalTime;
    RelativeLayout rlTime;
    ImageView ivReRead;
    RelativeLayout rlLayout;
    RelativeLayout rlTryRead;
    View ivView;
    RelativeLayout rlUpload;
    TextView tvTaskType;
    CenterDialog centerDialog;
    private String mSoundData = null;//存放录音文件地址+文件名
    private String path = "";//文件路径
    boolean isStart = true;//是否开始录音
    private boolean isPause = false;
    private boolean isPausePlay = false;
    private MP3RecorderUtil mMP3RecorderUtil;
    private ArrayList<String> mList = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    private int second = 0;
    private int minute = 0;
    private int hour = 0;
    /**
     * Sent as is in the upload request and never changed in this class.
     */
    int type = 1;
    private String mVoiceData;//语音文件转BASE64
    String mToken;
    /**
     * Read from the launching intent with a default of 0, then sent with the upload request.
     */
    int taskId;
    int taskType;//任务类型
    boolean isCancelUpload = false;
    private String mUploadKey;//上传用的文件名
    OssManagerUtils ossManagerUtils;
    /**
     * Path produced by decoding mVoiceData; the handler uploads this file and derives mUploadKey
     * from it.
     */
    String mSoundPath;
    int progress1;
    int CurrentProgress;
    int totalProgress;
    /**
     * Duration in milliseconds of the current recording, used as the seek bar maximum and in the
     * upload length check; it is also sent to the server in whole seconds.
     */
    int totalTime;
    int currentPosition;
    private int mTime;
    private Timer timer;
    /**
     * The same object as this, used where the dispatcher and code inside runnables need the
     * activity.
     */
    private AloudActivity mTarget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView() {

        // Registers for player callbacks; onDestroy and the back key remove the registration.
        AudioPlayer.get().addOnPlayEventListener(this);
        ossManagerUtils = AppApplication.getOssManagerUtils();
        ossManagerUtils.setProgressCallback(this);
        ossManagerUtils.setResultCallback(this);
        mTarget = this;
       // Starts from the shared recorder so its status can be read, and voiceRecord replaces it
       // with a new recorder for each file.
       mMP3RecorderUtil = MP3RecorderUtil.getInstance();
        // Recordings go to a folder on external storage whose name includes the package name;
        // createFile creates it when needed.
        path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/aiLingDu" + getPackageName() + "/Record";
        mToken = SPUtils.getSharedStringData(this, "TOKEN");
        taskId = getIntent().getIntExtra("taskId", 0);
        String date = getIntent().getStringExtra("date");
        String week = getIntent().getStringExtra("week");
        tvDate.setText(date + " " + week);
        String content = getIntent().getStringExtra("content");
        tvContent.setText(content);
        // Any other value, including the default -1, leaves the label's visibility unchanged.
        taskType = getIntent().getIntExtra("taskType", -1);//1:朗读作业；2:背诵作业；3:吟诵作业
        if (taskType == 1) {
            tvTaskType.setVisibility(View.VISIBLE);
            tvTaskType.setText("朗读作业");
        } else if (taskType == 2) {
            tvTaskType.setVisibility(View.VISIBLE);
            tvTaskType.setText("背诵作业");
        } else if (taskType == 3) {
            tvTaskType.setVisibility(View.VISIBLE);
            tvTaskType.setText("吟诵作业");
        }
        sbProgress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //进度变化至少1秒才刷新显示
                if (seekBar == sbProgress) {
                    // The elapsed label refreshes only when progress moves at least 1000 ms from
                    // the last shown value; with mLastProgress 0, a progress of 950 is skipped and
                    // 1020 is shown and stored.
                    if (Math.abs(progress - mLastProgress) >= 1000) {
                        tvStartTime.setText(formatTime((long)progress));
                        mLastProgress = progress;
                        Log.e(TAG, "当前进度 " + progress);
                        Log.e(TAG, "最大时长" + totalTime);
                        // The playback panel closes within the last second; with totalTime 45000,
                        // a progress of 44100 leaves 900 and hides it.
                        if (totalTime - progress <= 1000) {
                            hideSeekBar();
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "onStartTrackingTouch " + seekBar.getProgress());
                if (seekBar == sbProgress) {
                    // While the user drags, onPublish stops pushing player progress so the thumb
                    // is not pulled back.
                    isDraggingProgress = true;

                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Log.e(TAG, "onStopTrackingTouch " + seekBar.getProgress());
                if (seekBar == sbProgress) {
                    isDraggingProgress = false;
                    // The player seeks only when a track is playing or paused; otherwise the thumb
                    // snaps back to the start.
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

    private boolean isDraggingProgress;

    private int mLastProgress;

    private static final String TAG = "AloudActivity";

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

    /**
     * Dispatches clicks by view id, and ids without a case are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_reRead:
                centerDialog = new CenterDialog(this, R.layout.dialog_record, new int[]{R.id.dialog_cancel, R.id.dialog_sure});
                centerDialog.setOnCenterItemClickListener(this);
                centerDialog.show();
                break;
            case R.id.ll_record:
                // Recording needs the storage and microphone permissions, so the dispatcher calls
                // voiceRecord either at once or after they are granted.
                AloudActivityPermissionsDispatcher.voiceRecordWithCheck(mTarget,view);
                break;
            case R.id.ll_try_read:
                // mVoiceData is set only when a recording is paused, so playback needs at least
                // one pause first.
                if (mVoiceData != null) {
                    showSeekBar();
                } else {
                    Toast.makeText(mContext, "需要录制一段声音才能播放哦", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.ll_upload_submit:
                if (mVoiceData != null) {
                    // The Base64 data is decoded back to a file path, and the handler uploads that
                    // file later.
                    mSoundPath = StringUtil.decoderBase64File(mVoiceData);
                    //上传文件到oss
                    totalTime = AudioPlayer.get().getTime(StringUtil.decoderBase64File(mVoiceData));
                    // The accepted range is 30001 to 600000 ms: exactly 30000 ms is refused, and
                    // 600000 ms is uploaded.
                    if (totalTime <= 30*1000) {
                        Toast.makeText(this, "录音时间长度不得低于30秒钟！", Toast.LENGTH_SHORT).show();
                    } else if (totalTime > 1000*10*60) {
                        Toast.makeText(this, "语文作业：最大支持10分钟时长！", Toast.LENGTH_SHORT).show();
                    } else {
                        upload();
                    }
                }
                break;
            case R.id.ll_hide_layout:
                hideSeekBar();
                break;
        }
    }

    private void upload() {
        // Resets the cancel flag, shows the upload overlay, and delays the upload itself by one
        // second through handler message 2.
        isCancelUpload = false;
        rlUpload.setVisibility(View.VISIBLE);
        ivReRead.setVisibility(View.GONE);
        handler2.sendEmptyMessageDelayed(2, 1000);
    }

    @Override
    public void returnVoiceUpload(BaseResponse info) {
        LogUtils.loge("语音上传结果" + info.toString());
        rlUpload.setVisibility(View.GONE);
        // On "200" an RxBus event asks the homework list to refresh and the screen closes; any
        // other code keeps the screen open and shows the server message.
        if (info.rspCode.equals("200")) {
            RxBus.getInstance().post("refresh_homework", true);
            Toast.makeText(mContext, info.rspMsg, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(mContext, info.rspMsg, Toast.LENGTH_SHORT).show();
        }
    }

    //删除录制文件
    private void deleteFile() {
        // Removes the current recording file, cancels the recorder and closes the confirm dialog,
        // so mSoundData and centerDialog must already be set.
        File file = new File(mSoundData);
        if (file.exists()) {
            file.delete();
        }
        Log.e(TAG, "删除录音文件 = " + mSoundData);
        mMP3RecorderUtil.cancel();
        centerDialog.dismiss();
    }

    //创建文件夹
    private void createFile() {
        // Makes sure the folder exists and picks a new timestamped name, and voiceRecord then
        // records into mSoundData.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        mSoundData = path + "/" + getRandomFileName() + ".mp3";
        Log.e(TAG, "创建录音文件 = " + mSoundData);
    }

    //隐藏进度条
    private void hideSeekBar() {
        // Stops audio if it is playing, rewinds the bar, and switches from the playback panel back
        // to the recording panel.
        if (AudioPlayer.get().isPlaying()) AudioPlayer.get().playPause();//播放或暂停
        sbProgress.setProgress(0);
        tvStartTime.setText("00:00");
        rlLayout.setVisibility(View.VISIBLE);
        rlTryRead.setVisibility(View.GONE);
        ivReRead.setVisibility(View.VISIBLE);
        ivView.setVisibility(View.VISIBLE);
    }

    //显示进度条
    private void showSeekBar() {
        playRecord();
    }

    public String getVoiceFolderName(String url) {
        String voiceUrl = url;
        // Empty input is returned unchanged. Otherwise the key is built from the stored MD5 value,
        // a fixed segment, the current time formatted with TimeUtil.dateFormatYM1, and the file
        // name.
        if (!StringUtil.isEmpty(url)) {
            String md5 = SPUtils.getSharedStringData(this, "MD5");
            long timeStamp = System.currentTimeMillis();
            voiceUrl = "aloud/" + md5 + "/" + "2002" + "/" + TimeUtil.formatData(TimeUtil.dateFormatYM1, timeStamp) + "/" + proceedUrl(url);
        }
        return voiceUrl;
    }

    public String proceedUrl(String url) {
        // Returns the text after the last slash, or the whole string if there is none; for
        // "a/b/c.mp3" that is "c.mp3".
        String[] temp = url.split("/");
        return temp[temp.length - 1];
    }

    //录制完成后播放录音
    private void playRecord() {
        //显示播放进度和总时长
        totalTime = AudioPlayer.get().getTime(mSoundData);
        ivView.setVisibility(View.GONE);
        rlLayout.setVisibility(View.GONE);
        rlTryRead.setVisibility(View.VISIBLE);
        ivReRead.setVisibility(View.GONE);
        sbProgress.setMax(totalTime);
        tvTotalTime.setText(formatTime(totalTime));
        AudioPlayer.get().play(mSoundData);
    }

    private String formatTime(long time) {
        return formatTime("mm:ss", time);
    }

    public static String formatTime(String pattern, long milli) {
        // Minutes do not wrap at 60, so long times keep counting; 125000 ms gives m 2 and s 5,
        // which is 02:05. Only the tokens mm and ss in the pattern are replaced.
        int m = (int) (milli / DateUtils.MINUTE_IN_MILLIS);
        int s = (int) ((milli / DateUtils.SECOND_IN_MILLIS) % 60);
        String mm = String.format(Locale.getDefault(), "%02d", m);
        String ss = String.format(Locale.getDefault(), "%02d", s);
        return pattern.replace("mm", mm).replace("ss", ss);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses playback when the screen leaves the foreground; recording is not touched here.
        if (AudioPlayer.get().isPlaying()) {
            AudioPlayer.get().pausePlayer();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so a pending record request can run.
        AloudActivityPermissionsDispatcher.onRequestPermissionsResult(mTarget, requestCode, grantResults);
    }


    //获得录音权限后由AloudActivityPermissionsDispatcher调用
     void  voiceRecord(View view) {
        // The recorder status drives a three-way toggle: not ready starts a new file, started
        // pauses, and paused resumes.
        if(mMP3RecorderUtil.getStatus() == MP3RecorderUtil.Status.STATUS_NO_READY){
            createFile();
            mMP3RecorderUtil = new MP3RecorderUtil(new File(mSoundData));
            mMP3RecorderUtil.startRecord();
            ivRecord.setImageResource(R.drawable.play_click);
            tvRecord.setText("点击后暂停");
        }else if(mMP3RecorderUtil.getStatus() == MP3RecorderUtil.Status.STATUS_START){
            mMP3RecorderUtil.pauseRecord();
            try {
                // Each pause re-encodes the whole file to Base64, so mVoiceData holds the
                // recording up to this pause; if encoding throws, the previous value stays.
                mVoiceData =StringUtil.encodeBase64File(mSoundData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ivRecord.setImageResource(R.drawable.start_normal);
            tvRecord.setText("继续读");
            // Playback, upload and re-record show only while paused, and resuming hides them
            // again.
            llTryRead.setVisibility(View.VISIBLE);
            llUploadSubmit.setVisibility(View.VISIBLE);
            ivReRead.setVisibility(View.VISIBLE);
        }else if(mMP3RecorderUtil.getStatus() == MP3RecorderUtil.Status.STATUS_PAUSE){
            mMP3RecorderUtil.startRecord();
            ivRecord.setImageResource(R.drawable.play_click);
            tvRecord.setText("点击后暂停");
            llTryRead.setVisibility(View.GONE);
            llUploadSubmit.setVisibility(View.GONE);
            ivReRead.setVisibility(View.GONE);
        }
    }

    public String getRandomFileName() {
        // The name is fourteen digits of date and time followed by a random 0 to 999, so two names
        // made in the same second differ unless the suffix repeats.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss");

        Date date = new Date(System.currentTimeMillis());

        return simpleDateFormat.format(date) + new Random().nextInt(1000);
    }

    private String getTime() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日HH：mm：ss");
        Date date = new Date(System.currentTimeMillis());
        return simpleDateFormat.format(date);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the recorder timer and discards an active recording so nothing keeps writing after
        // the screen is gone.
        if(MP3RecorderUtil.getInstance().getTimer() != null){
            mMP3RecorderUtil.cancelTimer();
        }
        if(mMP3RecorderUtil.getStatus() == MP3RecorderUtil.Status.STATUS_START){
            mMP3RecorderUtil.pauseRecord();
            mMP3RecorderUtil.cancel();
        }
        AudioPlayer.get().removeOnPlayEventListener(this);
        if(AudioPlayer.get().isPlaying()){
            AudioPlayer.get().pausePlayer();
        }
        // Pending handler messages are dropped so no upload starts after the screen is destroyed.
        handler2.removeCallbacksAndMessages(null);
        if (ossManagerUtils != null) {
            // The callbacks are cleared because the storage helper comes from the application and
            // outlives this screen.
            ossManagerUtils.setResultCallback(null);
            ossManagerUtils.setProgressCallback(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key runs the same recorder and player cleanup as onDestroy before the key is
        // passed on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(MP3RecorderUtil.getInstance().getTimer() != null){
                mMP3RecorderUtil.cancelTimer();
            }
            if(mMP3RecorderUtil.getStatus() == MP3RecorderUtil.Status.STATUS_START){
                mMP3RecorderUtil.pauseRecord();
                mMP3RecorderUtil.cancel();
            }
            AudioPlayer.get().removeOnPlayEventListener(this);
            if(AudioPlayer.get().isPlaying()){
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
            // Confirming a re-record resets the controls to their initial state and deletes the
            // file, and deleteFile also closes the dialog.
            case R.id.dialog_sure:
                llTryRead.setVisibility(View.GONE);
                llUploadSubmit.setVisibility(View.GONE);
                ivReRead.setVisibility(View.GONE);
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
        //避免seekBar 触摸事件冲突
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {
        // Secondary progress is scaled from percent to the bar's millisecond range; with a max of
        // 60000 and 50 percent it is 30000.
        sbProgress.setSecondaryProgress(sbProgress.getMax()*percent/100);
    }

    @Override
    public void completePlay() {

    }

    @Override
    public void onSuccess(int code) {
        Log.e(TAG, "上传结果msg = " + code);
        // Storage callbacks are moved onto the UI thread. Only code 200 leads to the presenter
        // request, and totalTime is sent in whole seconds, so 45600 ms is sent as 45.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (code == 200) {
                    mPresenter.uploadVoiceRequest(new UploadVoice1(mToken,type,mUploadKey, taskId, totalTime / 1000));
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
                // On failure the overlay is hidden and the message is shown, and the screen stays
                // open for another try.
                Toast.makeText(mTarget, msg, Toast.LENGTH_SHORT).show();
                rlUpload.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onProgressCallback(double progress) {
    }

    private Handler handler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    ossManagerUtils.task.cancel();
                    break;
                case 2:
                    // Message 2 builds the storage key from mSoundPath and starts the upload to
                    // that key.
                    mUploadKey = getVoiceFolderName(mSoundPath);
                    ossManagerUtils.upload(mUploadKey, mSoundPath);
                    break;
            }
        }
    };
}

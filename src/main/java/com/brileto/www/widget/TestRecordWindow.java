/*
 * The record button is a two-state switch keyed on mRecorder. When it is null, a tap creates a
 * cache file and a recorder and starts a per-second time display. Otherwise the tap pauses the
 * recorder, which finishes the MP3, and passes the file and the elapsed seconds to finishRecord,
 * then dismisses. Every dismissal stops the display and, if recording is still running, cancels
 * it, which deletes the file. Subclasses override finishRecord to deliver the recording.
 */
package com.brileto.www.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.brileto.www.R;
import com.brileto.www.bean.VoiceData;
import com.brileto.www.utils.LogUtils;
import com.brileto.www.utils.StringUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jaydenxiao.common.baserx.RxBus;

import java.io.File;
import java.util.Locale;

/**
 * 底部录音弹窗：点一下开始录音（MP3），再点一下结束，录音（Base64）和秒数以 RxBus 事件 "record_succeed" 发给页面。
 * 录音中关闭弹窗则放弃这段录音。
 */
public class TestRecordWindow extends PopupWindow implements View.OnClickListener {
    private final Context mContext;
    private final TextView tvTime;
    private final TextView tvRecord;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MP3RecorderUtil mRecorder;
    private File mFile;
    private long mStartTime;
    /**
     * The time is recomputed from the start instead of counting ticks, so late ticks do not drift:
     * 125 s elapsed shows 02:05.
     */
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long s = (SystemClock.elapsedRealtime() - mStartTime) / 1000;
            tvTime.setText(String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60));
            mHandler.postDelayed(this, 1000);
        }
    };

    public TestRecordWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_test_record, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mContext = context;
        View view = getContentView();
        tvTime = (TextView) view.findViewById(R.id.tv_record_time);
        tvRecord = (TextView) view.findViewById(R.id.tv_record);
        tvRecord.setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.widget_window_bg)));
        setOutsideTouchable(true);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mHandler.removeCallbacks(mTick);
                // After a normal finish the recorder is already paused, so this branch is skipped
                // and the finished file is not deleted here.
                if (mRecorder != null && mRecorder.getStatus() == MP3RecorderUtil.Status.STATUS_START) {
                    mRecorder.pauseRecord();
                    mRecorder.cancel();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_cancel) {
            dismiss();
        } else if (mRecorder == null) {
            // The timestamped name gives each recording its own file, so the recorder's append
            // mode starts from an empty file.
            mFile = new File(mContext.getCacheDir(), "record_" + System.currentTimeMillis() + ".mp3");
            mRecorder = new MP3RecorderUtil(mFile);
            mRecorder.startRecord();
            mStartTime = SystemClock.elapsedRealtime();
            tvRecord.setText(R.string.widget_record_finish);
            mHandler.post(mTick);
        } else {
            mHandler.removeCallbacks(mTick);
            mRecorder.pauseRecord();
            // Seconds are truncated to whole numbers: 2.9 s of recording reports 2.
            finishRecord(mFile, (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000));
            dismiss();
        }
    }

    /** Hands the finished recording to the page: Base64 and seconds as "record_succeed". */
    protected void finishRecord(File file, int seconds) {
        JsonObject voice = new JsonObject();
        // If the read fails, the file is deleted and nothing is posted, so the page gets no event.
        try {
            voice.addProperty("voice", StringUtil.encodeBase64File(file.getPath()));
        } catch (Exception e) {
            LogUtils.loge("录音读取失败: " + e);
            file.delete();
            Toast.makeText(mContext, "录音读取失败", Toast.LENGTH_SHORT).show();
            return;
        }
        voice.addProperty("time", seconds);
        file.delete();
        // Gson maps the "voice" and "time" keys onto VoiceData; the file itself is already deleted
        // by now.
        RxBus.getInstance().post("record_succeed", new Gson().fromJson(voice, VoiceData.class));
    }
}

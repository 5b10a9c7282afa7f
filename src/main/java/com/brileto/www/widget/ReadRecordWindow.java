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

import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.UploadVoice;
import com.jaydenxiao.common.baserx.RxBus;

import java.io.File;
import java.util.Locale;

/**
 * 朗读作业的底部录音弹窗：点一下开始录音（MP3），再点一下结束，录音文件路径、秒数和作业 taskId 以 RxBus 事件
 * "upload_record_voice"（UploadVoice）发给作业页，由它上传。录音中关闭弹窗则放弃这段录音。
 */
public class ReadRecordWindow extends PopupWindow implements View.OnClickListener {
    private final Context mContext;
    private final String mTaskId;
    private final TextView tvTime;
    private final TextView tvRecord;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MP3RecorderUtil mRecorder;
    private File mFile;
    private long mStartTime;
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long s = (SystemClock.elapsedRealtime() - mStartTime) / 1000;
            tvTime.setText(String.format(Locale.CHINA, "%02d:%02d", s / 60, s % 60));
            mHandler.postDelayed(this, 1000);
        }
    };

    public ReadRecordWindow(Context context, String taskId) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_test_record, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mContext = context;
        mTaskId = taskId;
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
            mFile = new File(mContext.getCacheDir(), "read_" + System.currentTimeMillis() + ".mp3");
            mRecorder = new MP3RecorderUtil(mFile);
            mRecorder.startRecord();
            mStartTime = SystemClock.elapsedRealtime();
            tvRecord.setText(R.string.widget_record_finish);
            mHandler.post(mTick);
        } else {
            mHandler.removeCallbacks(mTick);
            mRecorder.pauseRecord();
            int seconds = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
            RxBus.getInstance().post("upload_record_voice", new UploadVoice(AppApplication.getToken(), mTaskId, seconds, mFile.getPath()));
            dismiss();
        }
    }
}

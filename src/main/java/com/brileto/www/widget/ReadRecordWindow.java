/*
 * Reuses all of TestRecordWindow's popup and recording flow and replaces only finishRecord.
 * Instead of encoding and deleting the file, it posts the path, so the file stays in the cache
 * directory for the receiving page. The token is read at the moment of posting.
 */
package com.brileto.www.widget;

import android.content.Context;

import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.UploadVoice;
import com.jaydenxiao.common.baserx.RxBus;

import java.io.File;

/**
 * 朗读作业的底部录音弹窗：录音同 TestRecordWindow，结束后把录音文件路径、秒数和作业 taskId 以 RxBus 事件
 * "upload_record_voice"（UploadVoice）发给作业页，由它上传。录音中关闭弹窗则放弃这段录音。
 */
public class ReadRecordWindow extends TestRecordWindow {
    private final String mTaskId;

    public ReadRecordWindow(Context context, String taskId) {
        super(context);
        mTaskId = taskId;
    }

    @Override
    protected void finishRecord(File file, int seconds) {
        RxBus.getInstance().post("upload_record_voice", new UploadVoice(AppApplication.getToken(), mTaskId, seconds, file.getPath()));
    }
}

/*
 * upload builds the target URL, wraps the file in a streaming request body, stores the call in
 * task and enqueues it on OkHttp's threads. As the body is written, each chunk is reported as a
 * percentage. The result callback then gets the status on a 2xx reply, or a message on another
 * reply, an error or a cancel. The callbacks are read when each event fires, so setting them after
 * upload still takes effect.
 */
package com.brileto.www.widget;

import com.brileto.www.R;
import com.brileto.www.app.AppApplication;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 语文作业录音上传：把本地文件以 objectKey 存进文件服务（R.string.api_base_url 所在主机的 /oss/ 路径，HTTP PUT）。
 * 进度（百分比）和结果通过回调通知页面；回调在后台线程，页面自己切回主线程。task 是正在进行的上传，可取消。
 */
public class OssManagerUtils {
    public Call task;
    private final OkHttpClient client = new OkHttpClient();
    private ResultCallback resultCallback;
    private ProgressCallback progressCallback;

    public void setResultCallback(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void setProgressCallback(ProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    public void upload(String objectKey, String localPath) {
        final File file = new File(localPath);
        // A leading slash makes resolve drop any path in the base URL, keeping only the scheme,
        // host and port.
        HttpUrl url = HttpUrl.get(AppApplication.getAppContext().getString(R.string.api_base_url)).resolve("/oss/" + objectKey);
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("audio/mpeg");
            }

            @Override
            public long contentLength() {
                // The length is read from the file when the request is sent, and it is the total
                // that progress divides by.
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                Source source = Okio.source(file);
                try {
                    long total = contentLength();
                    long done = 0;
                    // If each read returns the full 8192 bytes, a 20000-byte file reports 40.96,
                    // 81.92 and then 100.
                    for (long n; (n = source.read(sink.buffer(), 8192)) != -1; ) {
                        // emit pushes the buffered bytes on, so the progress follows the data
                        // handed to the connection.
                        sink.emit();
                        done += n;
                        if (progressCallback != null) {
                            progressCallback.onProgressCallback(done * 100.0 / total);
                        }
                    }
                } finally {
                    source.close();
                }
            }
        };
        task = client.newCall(new Request.Builder().url(url).put(body).build());
        task.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (resultCallback != null) {
                    // isCanceled tells a cancel through task apart from a real failure.
                    resultCallback.onFailure(call.isCanceled() ? "上传已取消" : "上传失败：" + e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Only the status code is used, so the body is closed at once to free the
                // connection.
                response.close();
                if (resultCallback == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    resultCallback.onSuccess(response.code());
                } else {
                    resultCallback.onFailure("上传失败：" + response.code());
                }
            }
        });
    }

    public interface ResultCallback {
        void onSuccess(int code);

        void onFailure(String msg);
    }

    public interface ProgressCallback {
        void onProgressCallback(double progress);
    }
}

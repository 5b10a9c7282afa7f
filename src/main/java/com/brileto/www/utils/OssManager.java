package com.brileto.www.utils;

import com.brileto.www.R;
import com.brileto.www.app.AppApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Uploads a local file to the file store under the given object key, in the background. The
 * store is the server's /oss/ path on the host of R.string.api_base_url (HTTP PUT of the bytes).
 */
public class OssManager {

    public void upload(final String objectKey, final String localPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection conn = null;
                try {
                    URL base = new URL(AppApplication.getAppContext().getString(R.string.api_base_url));
                    conn = (HttpURLConnection) new URL(base, "/oss/" + objectKey).openConnection();
                    conn.setRequestMethod("PUT");
                    conn.setDoOutput(true);
                    conn.setFixedLengthStreamingMode((int) new File(localPath).length());
                    InputStream in = new FileInputStream(localPath);
                    OutputStream out = conn.getOutputStream();
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    out.close();
                    in.close();
                    LogUtils.loge("上传 " + objectKey + " 结果 " + conn.getResponseCode());
                } catch (Exception e) {
                    LogUtils.loge("上传失败 " + objectKey + ": " + e);
                } finally {
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}

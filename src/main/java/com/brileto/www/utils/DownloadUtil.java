/*
 * Downloads a URL on a new background thread into the external storage root, naming the file after
 * the URL's last path segment. Bytes go first to a .part file beside the target, and the rename to
 * the final name comes only after the whole stream is copied. The shared instance holds no state;
 * each call starts its own thread.
 */
package com.brileto.www.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an e-book to the storage root under its own file name (where the book lists look for
 * it), in the background.
 */
public class DownloadUtil {
    private static DownloadUtil instance;

    public static synchronized DownloadUtil getInstance() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    public void startDownload(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A url ending in /books/a.epub gives the file name a.epub.
                File target = new File(Environment.getExternalStorageDirectory(), url.substring(url.lastIndexOf("/") + 1));
                File part = new File(target.getPath() + ".part");
                HttpURLConnection conn = null;
                InputStream in = null;
                OutputStream out = null;
                try {
                    conn = (HttpURLConnection) new URL(url).openConnection();
                    in = conn.getInputStream();
                    out = new FileOutputStream(part);
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                    // Closed before the rename so that the .part file holds every byte; the
                    // finally block closes again, which is harmless on closed streams.
                    out.close();
                    in.close();
                    part.renameTo(target);
                    LogUtils.loge("下载完成 " + target);
                } catch (Exception e) {
                    // A bad URL, an HTTP error raised by getInputStream or a write error all
                    // discard the partial file; a target left by an earlier download stays.
                    part.delete();
                    LogUtils.loge("下载失败 " + url + ": " + e);
                } finally {
                    if (out != null) {
                        try {
                            out.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (in != null) {
                        try {
                            in.close();
                        } catch (Exception ignored) {
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
    }
}

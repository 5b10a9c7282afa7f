package com.brileto.www.utils;

import android.text.TextUtils;
import android.util.Base64;

import com.brileto.www.app.AppApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 字符串与 Base64 文件工具
 */
public class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0 || "null".equals(str);
    }

    /** The "、"-joined names without the first one equal to name, e.g. "A、Me、B" becomes "A、B". */
    public static String removeName(String names, String name) {
        List<String> kept = new ArrayList<>();
        boolean removed = false;
        for (String n : names.split("、")) {
            if (n.isEmpty()) {
                continue;
            }
            if (!removed && n.equals(name)) {
                removed = true;
                continue;
            }
            kept.add(n);
        }
        return TextUtils.join("、", kept);
    }

    /**
     * Writes the Base64 content to a file in the cache and returns its path (the same content
     * gives the same file), or "" when it can't be written.
     */
    public static String decoderBase64File(String base64) {
        try {
            byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
            File file = new File(AppApplication.getAppContext().getCacheDir(), "voice_" + Integer.toHexString(base64.hashCode()) + ".mp3");
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LogUtils.loge("decoderBase64File " + e);
            return "";
        }
    }

    public static String encodeBase64File(String path) throws Exception {
        File file = new File(path);
        FileInputStream in = new FileInputStream(file);
        byte[] buffer = new byte[(int) file.length()];
        int read = 0;
        try {
            while (read < buffer.length) {
                read += in.read(buffer, read, buffer.length - read);
            }
        } finally {
            in.close();
        }
        return Base64.encodeToString(buffer, Base64.NO_WRAP);
    }
}

/*
 * Stores strings, serialized objects and raw bytes as one file per key in a cache subfolder, and
 * reads them back as strings, objects or bitmaps. Every put overload ends in the byte-array put,
 * and every getter reads through getAsBinary. The file holds only the encoded bytes, with no type
 * mark, so a key must be read with the getter that matches how it was written. Failures are
 * logged, and then nothing is written or null is read.
 */
package com.brileto.www.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small file cache: one file per key in cacheDir/ACache.
 */
public class ACache {
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        // Runs on every call and does nothing when the folder already exists, so repeated get
        // calls share the same files.
        dir.mkdirs();
        return new ACache(dir);
    }

    public void put(String key, String value) {
        try {
            // Stored as UTF-8 bytes, the charset that getAsString decodes with.
            put(key, value.getBytes("UTF-8"));
        } catch (IOException e) {
            LogUtils.loge("ACache put " + key + ": " + e);
        }
    }

    public void put(String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream's buffered bytes into the array before toByteArray
            // takes them.
            out.close();
            put(key, bytes.toByteArray());
        } catch (IOException e) {
            LogUtils.loge("ACache put " + key + ": " + e);
        }
    }

    /**
     * Stores the bytes under key; null removes the entry.
     */
    public void put(String key, byte[] value) {
        // The key is used as the file name inside dir, so it must be a single valid file name.
        File file = new File(dir, key);
        if (value == null) {
            file.delete();
            return;
        }
        FileOutputStream out = null;
        try {
            // FileOutputStream truncates an existing file, so a put replaces the key's earlier
            // value.
            out = new FileOutputStream(file);
            out.write(value);
        } catch (IOException e) {
            LogUtils.loge("ACache put " + key + ": " + e);
        } finally {
            close(out);
        }
    }

    public String getAsString(String key) {
        byte[] data = getAsBinary(key);
        try {
            return data == null ? null : new String(data, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public Object getAsObject(String key) {
        byte[] data = getAsBinary(key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                // Gives back the deserialized object for the caller to cast. Bytes written by the
                // String or byte[] put are not an object stream, so they end here as a logged
                // failure and null.
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            LogUtils.loge("ACache getAsObject " + key + ": " + e);
            return null;
        }
    }

    public Bitmap getAsBitmap(String key) {
        byte[] data = getAsBinary(key);
        // decodeByteArray gives null when the bytes are not a decodable image.
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    private byte[] getAsBinary(String key) {
        File file = new File(dir, key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies 8 KB chunks until read returns -1 at end of file; an empty file gives an
            // empty array, not null.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            LogUtils.loge("ACache get " + key + ": " + e);
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Close errors are swallowed, so cleanup in a finally block cannot replace the result or the
     * exception already on its way out.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}

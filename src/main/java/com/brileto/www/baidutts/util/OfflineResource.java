/*
 * Copies the shared text model and one voice-specific speech model from the assets into the app's
 * files directory. It keeps their absolute paths so they can be passed as synthesizer params. The
 * copying happens in the constructor, so each new instance copies again and overwrites the earlier
 * files.
 */
package com.brileto.www.baidutts.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * The offline model files of a voice ("F" female, "M" male...), copied from the app's assets to
 * its files folder. Throws IOException when the assets don't hold them.
 */
public class OfflineResource {
    private final String textFilename;
    private final String modelFilename;

    public OfflineResource(Context context, String voiceType) throws IOException {
        textFilename = copyFromAssets(context, "tts_text_model.dat");
        // voiceType is lowercased with Locale.US, so "F" becomes "tts_speech_f.dat". A null
        // voiceType throws NullPointerException.
        modelFilename = copyFromAssets(context, "tts_speech_" + voiceType.toLowerCase(Locale.US) + ".dat");
    }

    private static String copyFromAssets(Context context, String name) throws IOException {
        File target = new File(context.getFilesDir(), name);
        // The asset is opened before the target is created, so a missing asset throws IOException
        // before any file is written.
        InputStream in = context.getAssets().open(name);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8 KB chunks until read returns -1 at end of stream. A buffer this size
                // never reads 0 bytes.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                // The nested finally blocks close the output and then the input even when a read
                // or write fails.
                out.close();
            }
        } finally {
            in.close();
        }
        return target.getAbsolutePath();
    }

    public String getTextFilename() {
        return textFilename;
    }

    public String getModelFilename() {
        return modelFilename;
    }
}

package com.brileto.www.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

/**
 * One shared player for the short voice clips of the lists: a web address or a local file.
 */
public class MediaPlayUtil {
    private static MediaPlayUtil instance;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean playing;
    private MediaPlayer.OnCompletionListener completeListener;

    public static synchronized MediaPlayUtil getInstance() {
        if (instance == null) {
            instance = new MediaPlayUtil();
        }
        return instance;
    }

    private MediaPlayUtil() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playing = false;
                if (completeListener != null) {
                    completeListener.onCompletion(mp);
                }
            }
        });
    }

    /**
     * Starts loading the address; playback begins once it is ready.
     */
    public void playFromNet(Context context, String url) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, Uri.parse(url));
            mediaPlayer.prepareAsync();
            playing = true;
        } catch (Exception e) {
            LogUtils.loge("无法播放 " + url + ": " + e);
            playing = false;
        }
    }

    public void play(String localPath) {
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(localPath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            playing = true;
        } catch (Exception e) {
            LogUtils.loge("无法播放 " + localPath + ": " + e);
            playing = false;
        }
    }

    /**
     * Called when a clip plays to its end; replaces the previous listener.
     */
    public void setPlayOnCompleteListener(MediaPlayer.OnCompletionListener listener) {
        completeListener = listener;
    }

    /**
     * True from the start of loading until the clip ends or is stopped.
     */
    public boolean isPlaying() {
        return playing;
    }

    public void stop() {
        if (playing) {
            mediaPlayer.reset();
            playing = false;
        }
    }

    /**
     * Frees the player; the next getInstance makes a new one.
     */
    public void release() {
        mediaPlayer.release();
        playing = false;
        instance = null;
    }
}

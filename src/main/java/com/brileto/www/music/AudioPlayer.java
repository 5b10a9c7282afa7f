/*
 * Wraps a single MediaPlayer in a lazily created singleton and tracks its own state as idle,
 * preparing, playing or paused. play resets the player and loads a source asynchronously, and the
 * prepared callback starts playback only if the state is still preparing. While playing, a
 * main-thread Runnable publishes the position every 300 ms. Pause, completion and a new play
 * remove that Runnable. Each notification loops over a copy of the listener list, so a listener
 * may add or remove itself inside a callback.
 */
package com.brileto.www.music;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.brileto.www.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The one player of the homework screens: plays a web address or a local file and tells its
 * listeners about loading, start, pause, progress and end.
 */
public class AudioPlayer {
    /**
     * These values decide every branch below; the MediaPlayer itself is never asked for its state.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PLAYING = 2;
    private static final int STATE_PAUSE = 3;
    /**
     * Milliseconds between position updates, so listeners get about three per second.
     */
    private static final long PUBLISH_INTERVAL = 300;

    private static AudioPlayer instance;
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Tied to the main looper, so the position runnable it posts always runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Not synchronized; each notify loop iterates a copy, so removal during a callback causes no
     * ConcurrentModificationException.
     */
    private final List<OnPlayerEventListener> listeners = new ArrayList<>();
    private int state = STATE_IDLE;

    /**
     * Synchronized so two threads cannot each create a player on first use.
     */
    public static synchronized AudioPlayer get() {
        if (instance == null) {
            instance = new AudioPlayer();
        }
        return instance;
    }

    private AudioPlayer() {
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // If stopPlayer ran while the source was loading, the state is idle and this late
                // callback does not start playback.
                if (isPreparing()) {
                    startPlayer();
                }
            }
        });
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
                for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                    listener.onBufferingUpdate(percent);
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Back to idle, so playPause and seekTo ignore the finished source until play is
                // called again.
                state = STATE_IDLE;
                // The runnable would stop on its own once the state is no longer playing; removing
                // it here also drops an update that is already queued.
                handler.removeCallbacks(publishRunnable);
                for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                    listener.completePlay();
                }
            }
        });
    }

    public void addOnPlayEventListener(OnPlayerEventListener listener) {
        // Keeps duplicates out, so each listener gets each event once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnPlayEventListener(OnPlayerEventListener listener) {
        listeners.remove(listener);
    }

    /**
     * Starts loading the given web address or file path; playback begins once it is ready.
     */
    public void play(String path) {
        // Stops updates for the old source before reset, so no position from it goes out
        // afterwards.
        handler.removeCallbacks(publishRunnable);
        try {
            // MediaPlayer accepts setDataSource only in its idle state, and reset brings it there
            // whatever the previous source was doing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
            // Set only after prepareAsync returns. If either call throws, the catch leaves the
            // state idle and no listener hears onChange.
            state = STATE_PREPARING;
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                listener.onChange(path);
            }
        } catch (Exception e) {
            LogUtils.loge("无法播放 " + path + ": " + e);
            state = STATE_IDLE;
        }
    }

    /**
     * Pauses while playing, resumes while paused, and drops a source that is still loading.
     */
    public void playPause() {
        // Tapping while loading cancels the load, tapping while playing pauses, tapping again
        // resumes, and tapping while idle does nothing.
        if (isPreparing()) {
            stopPlayer();
        } else if (isPlaying()) {
            pausePlayer();
        } else if (isPausing()) {
            startPlayer();
        }
    }

    private void startPlayer() {
        mediaPlayer.start();
        state = STATE_PLAYING;
        // Starts the position loop; the runnable reposts itself for as long as the state stays
        // playing.
        handler.post(publishRunnable);
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStart();
        }
    }

    public void pausePlayer() {
        // Only a playing source pauses, which also makes the call from stopPlayer do nothing when
        // the state is preparing or paused.
        if (!isPlaying()) {
            return;
        }
        mediaPlayer.pause();
        state = STATE_PAUSE;
        handler.removeCallbacks(publishRunnable);
        for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerPause();
        }
    }

    public void stopPlayer() {
        if (state == STATE_IDLE) {
            return;
        }
        // When stopping from playing, this sends onPlayerPause and stops the updates before the
        // source is discarded.
        pausePlayer();
        // Drops the source, so play must be called again before anything can play.
        mediaPlayer.reset();
        state = STATE_IDLE;
    }

    /**
     * Moves to the given position in milliseconds while a source is loaded.
     */
    public void seekTo(int progress) {
        // Ignored while idle or loading.
        if (isPlaying() || isPausing()) {
            mediaPlayer.seekTo(progress);
            for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                // Publishes the target position at once, so a progress bar jumps before the next
                // 300 ms tick.
                listener.onPublish(progress);
            }
        }
    }

    /**
     * Length of the given file or address in milliseconds, 0 when it can't be read.
     */
    public int getTime(String path) {
        // A separate player for each call, so reading a length never disturbs what the shared
        // player is doing.
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(path);
            // Synchronous prepare blocks the caller until the source can be read, which for a web
            // address includes the network wait.
            player.prepare();
            return player.getDuration();
        } catch (Exception e) {
            LogUtils.loge("无法读取时长 " + path + ": " + e);
            return 0;
        } finally {
            // Runs on success and on failure alike, so each call frees its own player.
            player.release();
        }
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPausing() {
        return state == STATE_PAUSE;
    }

    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    private final Runnable publishRunnable = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once the state leaves playing, which ends the loop without
            // removeCallbacks.
            if (isPlaying()) {
                int position = mediaPlayer.getCurrentPosition();
                for (OnPlayerEventListener listener : new ArrayList<>(listeners)) {
                    listener.onPublish(position);
                }
                handler.postDelayed(this, PUBLISH_INTERVAL);
            }
        }
    };
}

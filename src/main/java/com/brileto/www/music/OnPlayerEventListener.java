package com.brileto.www.music;

/**
 * Events of {@link AudioPlayer}, delivered on the main thread.
 */
public interface OnPlayerEventListener {
    /**
     * A new source starts loading.
     */
    void onChange(String path);

    void onPlayerStart();

    void onPlayerPause();

    /**
     * Playback position in milliseconds.
     */
    void onPublish(int progress);

    void onBufferingUpdate(int percent);

    void completePlay();
}

package com.brileto.www.music.eagle;

import com.brileto.www.music.AudioPlayer;
import com.brileto.www.ui.fragment.EagleSoundListFragment;

/**
 * Plays the episodes of the course shown in EagleSoundListFragment, by their list position.
 */
public class EagleAudioPlayer {
    private static EagleAudioPlayer instance;

    public static synchronized EagleAudioPlayer get() {
        if (instance == null) {
            instance = new EagleAudioPlayer();
        }
        return instance;
    }

    public void play(int position) {
        AudioPlayer.get().play(EagleSoundListFragment.bookVideos.get(position).voiceUrl);
    }
}

// Stand-in for the StarrySky music library (com.lzx.starrysky), not served on Maven Central:
// the app's music player. It plays a list of SongInfo through android.media.MediaPlayer (play,
// pause, resume, seek, next, previous) and reports to OnPlayerEventListener.
package com.lzx.starrysky;

import android.media.MediaPlayer;

import com.lzx.starrysky.control.OnPlayerEventListener;
import com.lzx.starrysky.provider.SongInfo;

import java.util.ArrayList;
import java.util.List;

public class MusicManager {
    private static MusicManager sInstance;

    private final List<SongInfo> mPlayList = new ArrayList<>();
    private final List<OnPlayerEventListener> mListeners = new ArrayList<>();
    private MediaPlayer mPlayer;
    private boolean mPrepared;
    private int mIndex = -1;

    public static synchronized MusicManager getInstance() {
        if (sInstance == null) {
            sInstance = new MusicManager();
        }
        return sInstance;
    }

    /** Makes songs the play list and plays the one at index. */
    public void playMusic(List<SongInfo> songs, int index) {
        mPlayList.clear();
        mPlayList.addAll(songs);
        play(index);
    }

    /** Plays the song; it is looked up by id in the play list, which becomes this song alone if it isn't there. */
    public void playMusicByInfo(SongInfo info) {
        for (int i = 0; i < mPlayList.size(); i++) {
            String id = mPlayList.get(i).getSongId();
            if (id != null && id.equals(info.getSongId())) {
                play(i);
                return;
            }
        }
        mPlayList.clear();
        mPlayList.add(info);
        play(0);
    }

    public void pauseMusic() {
        if (mPrepared && mPlayer.isPlaying()) {
            mPlayer.pause();
            for (OnPlayerEventListener l : listeners()) {
                l.onPlayerPause();
            }
        }
    }

    /** Resumes a paused (or finished) song. */
    public void restoreMusic() {
        if (mPrepared && !mPlayer.isPlaying()) {
            mPlayer.start();
            for (OnPlayerEventListener l : listeners()) {
                l.onPlayerStart();
            }
        }
    }

    public void stopMusic() {
        if (mPlayer != null) {
            release();
            for (OnPlayerEventListener l : listeners()) {
                l.onPlayerStop();
            }
        }
    }

    public void seekTo(long positionMs) {
        if (mPrepared) {
            mPlayer.seekTo((int) positionMs);
        }
    }

    public void skipToNext() {
        if (mIndex + 1 < mPlayList.size()) {
            play(mIndex + 1);
        }
    }

    public void skipToPrevious() {
        if (mIndex > 0) {
            play(mIndex - 1);
        }
    }

    public boolean isPlaying() {
        return mPrepared && mPlayer.isPlaying();
    }

    /** Position in the current song, in ms. */
    public long getPlayingPosition() {
        return mPrepared ? mPlayer.getCurrentPosition() : 0;
    }

    /** Length of the current song in ms, from the player once it is prepared, else from the SongInfo. */
    public long getDuration() {
        if (mPrepared) {
            return mPlayer.getDuration();
        }
        SongInfo song = getNowPlayingSongInfo();
        return song == null ? 0 : song.getDuration();
    }

    public SongInfo getNowPlayingSongInfo() {
        return mIndex >= 0 && mIndex < mPlayList.size() ? mPlayList.get(mIndex) : null;
    }

    public void addPlayerEventListener(OnPlayerEventListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removePlayerEventListener(OnPlayerEventListener listener) {
        mListeners.remove(listener);
    }

    private void play(int index) {
        if (index < 0 || index >= mPlayList.size()) {
            return;
        }
        release();
        mIndex = index;
        final SongInfo song = mPlayList.get(index);
        for (OnPlayerEventListener l : listeners()) {
            l.onMusicSwitch(song);
        }
        mPlayer = new MediaPlayer();
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                mp.start();
                for (OnPlayerEventListener l : listeners()) {
                    l.onPlayerStart();
                }
            }
        });
        mPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                for (OnPlayerEventListener l : listeners()) {
                    l.onPlayCompletion(song);
                }
                // Playback goes on only while a next song exists. This stub has no repeat or
                // shuffle mode, so it stops after the last song; StarrySky has both modes.
                skipToNext();
            }
        });
        mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                release();
                for (OnPlayerEventListener l : listeners()) {
                    l.onError(what, "MediaPlayer error " + what + "/" + extra);
                }
                return true;
            }
        });
        try {
            mPlayer.setDataSource(song.getSongUrl());
            mPlayer.prepareAsync();
            for (OnPlayerEventListener l : listeners()) {
                l.onBuffering();
            }
        } catch (Exception e) { // IOException, or the player refusing the source
            release();
            for (OnPlayerEventListener l : listeners()) {
                l.onError(-1, String.valueOf(e));
            }
        }
    }

    private void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
    }

    private List<OnPlayerEventListener> listeners() {
        return new ArrayList<>(mListeners);
    }
}

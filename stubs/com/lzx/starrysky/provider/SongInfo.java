// Stand-in for the StarrySky music library (com.lzx.starrysky), not served on Maven Central:
// one song of the play list (id, url, name, publish time, play count, duration in ms).
// Serializable so a screen can pass a play list in an Intent.
package com.lzx.starrysky.provider;

import java.io.Serializable;

public class SongInfo implements Serializable {
    private String songId;
    private String songUrl;
    private String songName;
    private String publishTime;
    private long playCount;
    private long duration;

    public String getSongId() {
        return songId;
    }

    public void setSongId(String songId) {
        this.songId = songId;
    }

    public String getSongUrl() {
        return songUrl;
    }

    public void setSongUrl(String songUrl) {
        this.songUrl = songUrl;
    }

    public String getSongName() {
        return songName;
    }

    public void setSongName(String songName) {
        this.songName = songName;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public long getPlayCount() {
        return playCount;
    }

    public void setPlayCount(long playCount) {
        this.playCount = playCount;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}

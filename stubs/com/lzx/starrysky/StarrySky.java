// Stand-in for the StarrySky music library (com.lzx.starrysky), not served on Maven Central:
// the entry point the app calls; it hands out the one MediaPlayer-backed player, MusicManager.
package com.lzx.starrysky;

public class StarrySky {

    public static MusicManager with() {
        return MusicManager.getInstance();
    }
}

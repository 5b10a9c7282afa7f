/*
 * Formats a time given in milliseconds as zero-padded minutes and seconds.
 */
package com.brileto.www.utils;

import java.util.Locale;

public class FormatUtil {

    /**
     * Milliseconds as "mm:ss".
     */
    public static String formatMusicTime(long ms) {
        long seconds = ms / 1000;
        // 125000 ms is 125 s, shown as 02:05; minutes go past 59, so 3700000 ms gives 61:40.
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}

/*
 * Exercises the Chinese class area. Each test enters it from the main screen, opens the 唐诗三百首
 * album through its row, and checks what the screens show against the server's data. The player
 * test gives every media source a fixed one-minute length, so seeking has a known middle. It then
 * follows the track's play count from before playback to after the album is reopened.
 */
package com.brileto.www.ui;

import android.app.Activity;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.brileto.www.R;
import com.brileto.www.ui.feature.recite.play.PlayingDetailActivity;
import com.lzx.starrysky.StarrySky;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Chinese class lists, an album's introduction and tracks, the player. */
public class ChineseClassTest extends ReadingSteps {

    private static Activity openChineseClass() throws Exception {
        Activity main = loginToMain();
        tap(main.findViewById(R.id.rl_chineseclass));
        return follow();
    }

    private static Activity openAlbum(Activity lessons) throws Exception {
        // The album row with id ll is tapped, not its title text.
        tap(up(shown(lessons, "唐诗三百首"), R.id.ll));
        return follow();
    }

    @Test
    public void freeAudioAndCoursesComeFromTheServer() throws Exception {
        Activity lessons = openChineseClass();
        shown(lessons, "唐诗三百首");
        shown(lessons, "三字经");
        TabLayout tabs = (TabLayout) lessons.findViewById(R.id.tab_layout);
        // The second tab holds the courses, and selecting it brings them onto the screen.
        tabs.getTabAt(1).select();
        shown(lessons, "论语吟诵课");
    }

    @Test
    public void anAlbumShowsItsIntroductionAndItsTracks() throws Exception {
        Activity lessons = openChineseClass();
        // The play count is read from the list row before opening, so the album header can be
        // compared with it.
        String plays = text(up(shown(lessons, "唐诗三百首"), R.id.ll), R.id.tv_num2);
        Activity album = openAlbum(lessons);
        shown(album, "主播: 张老师");
        shown(album, "播放: " + plays);
        WebView intro = (WebView) album.findViewById(R.id.webView);
        assertTrue(intro.isShown());
        assertTrue(shadowOf(intro).getLastLoadDataWithBaseURL().data.contains("精选唐诗名篇诵读。"));
        // tv_show switches the album from its introduction to the track list.
        tap(album.findViewById(R.id.tv_show));
        shown(album, "静夜思");
        shown(album, "春晓");
    }

    @Test
    public void aTrackPlaysPausesSeeksSkipsAndIsCounted() throws Exception {
        // The lessons' audio as the device's decoder reads it: a minute long.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                // A 60000 ms duration with no preparation delay: every source lasts one minute, so
                // the middle of the bar is 30000 ms.
                return new ShadowMediaPlayer.MediaInfo(60000, 0);
            }
        });
        Activity lessons = openChineseClass();
        Activity album = openAlbum(lessons);
        tap(album.findViewById(R.id.tv_show));
        View row = up(shown(album, "静夜思"), R.id.ll_layout);
        // The count before playing is kept for comparison once the album is reopened.
        int plays = Integer.parseInt(text(row, R.id.tv_play_count));
        tap(row);
        final PlayingDetailActivity player = (PlayingDetailActivity) follow();
        shown(player, "静夜思");
        waitFor(playing(true));
        tap(player.findViewById(R.id.btn_play_pause));
        waitFor(playing(false));
        tap(player.findViewById(R.id.btn_play_pause));
        waitFor(playing(true));
        // Dragging the bar to its middle moves the player there.
        SeekBar bar = (SeekBar) player.findViewById(R.id.seekBar);
        // A down and an up at half the bar's width seek to the middle; 3000 ms either side of
        // 30000 is allowed because playback keeps moving.
        touch(bar, MotionEvent.ACTION_DOWN, bar.getWidth() / 2);
        touch(bar, MotionEvent.ACTION_UP, bar.getWidth() / 2);
        assertTrue(Math.abs(StarrySky.with().getPlayingPosition() - 30000) < 3000);
        tap(player.findViewById(R.id.btn_next));
        shown(player, "春晓");
        // The track played was counted on the server: the album's list shows it.
        player.finish();
        album.finish();
        // Finishing the player and the album, then reopening from lessons, makes the album load
        // its track list again.
        album = openAlbum(lessons);
        tap(album.findViewById(R.id.tv_show));
        // Adding runs left to right, so plays + 1 is summed before it becomes a string: a count of
        // 7 is expected as "8".
        assertEquals(plays + 1 + "", text(up(shown(album, "静夜思"), R.id.ll_layout), R.id.tv_play_count));
    }

    /**
     * A waitFor condition on the shared StarrySky player, whose state changes only some time after
     * the taps.
     */
    private static Callable<Boolean> playing(final boolean playing) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return StarrySky.with().isPlaying() == playing;
            }
        };
    }

    /**
     * Sends one touch event at x on the view's vertical middle, then runs the looper so the seek
     * has been applied before the assertion.
     */
    private static void touch(View v, int action, float x) {
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, v.getHeight() / 2f, 0));
        idle();
    }
}

/*
 * Tests the eagle courses reached from the main screen's icon: the plan page with its grade tabs,
 * month filter and banner, a course's detail with its price and episode list, playback of a bought
 * episode, and the payment screen. server calls the app's own Api client and blocks for the reply.
 * Tests can then read server state, such as view counts or paid status, directly and compare it
 * with what the screens did. The default login is used for the unbought course and lili for the
 * bought one.
 */
package com.brileto.www.ui;

import android.app.Activity;
import android.view.View;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.webkit.WebView;

import com.brileto.www.R;
import com.brileto.www.api.Api;
import com.brileto.www.bean.EagleDetail;
import com.brileto.www.bean.EagleDetailBean;
import com.brileto.www.music.AudioPlayer;
import com.brileto.www.ui.feature.eagle.EagleActivity;
import com.brileto.www.ui.feature.eagle.coursebuy.EagleCourseBuyActivity;
import com.brileto.www.ui.feature.eagle.detail.EagleDetailActivity;
import com.brileto.www.ui.feature.eagle.detail.PlayActivity;
import com.brileto.www.ui.fragment.EagleSoundListFragment;
import com.brileto.www.ui.html5.eagle.EagleBannerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Eagle courses, each job from the app's start. */
public class EagleTest extends AreaTestBase {

    /**
     * The class is checked as well, so later steps fail here if the icon starts some other screen.
     */
    private static Activity eagle(Activity main) throws Exception {
        main.findViewById(R.id.iv_eagle).performClick();
        Activity eagle = follow();
        assertTrue(eagle instanceof EagleActivity);
        return eagle;
    }

    /** Home → a course of the first grade tab → its detail, showing the episode list page. */
    private static Activity detail(Activity main, String course) throws Exception {
        // The course is tapped on the page of the first grade tab, as that page first shows.
        tap(screen(eagle(main)), course);
        Activity detail = follow();
        assertTrue(detail instanceof EagleDetailActivity);
        waitForText(screen(detail), course); // the pages come with the data: a tab tapped before it does nothing
        tap(screen(detail), "音频列表");
        return detail;
    }

    private static EagleDetail server(String token, int eagleId) {
        // toBlocking().first() waits on the test thread for the first reply from the Observable,
        // so the caller gets the data directly.
        return Api.getDefault(0, app(), "2002").getEagleDetail(Api.getCacheControl(), "1", new EagleDetailBean(token, eagleId)).toBlocking().first();
    }

    @Test
    public void planShowsGradeTabsMonthFilterAndBannerPage() throws Exception {
        Activity eagle = eagle(loginToMain());
        waitForText(screen(eagle), "雏鹰讲堂·阅读方法");
        TabLayout tabs = (TabLayout) eagle.findViewById(R.id.tab_layout);
        // Exactly two grade tabs, the first being 三年级.
        assertEquals(2, tabs.getTabCount());
        assertEquals("三年级", tabs.getTabAt(0).getText().toString());
        // The 4月 filter swaps the courses; the wait needs the new course shown and the old one
        // gone at the same time.
        tap(screen(eagle), "4月");
        final View page = screen(eagle);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(page, "雏鹰讲堂·写作入门") != null && find(page, "雏鹰讲堂·阅读方法") == null;
            }
        });
        tapView(eagle.findViewById(R.id.iv_banner));
        Activity banner = follow();
        assertTrue(banner instanceof EagleBannerActivity);
        // The banner page must load exactly this URL in its WebView.
        assertEquals("https://www.app.example/eagle/intro", shadowOf((WebView) banner.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void detailShowsPriceAndLockedEpisodeOffersThePurchase() throws Exception {
        Activity detail = detail(loginToMain(), "雏鹰讲堂·阅读方法");
        waitForText(screen(detail), "￥19.9");
        assertTrue(detail.findViewById(R.id.tv_buy).isShown());
        // A locked episode opens a dialog instead of playing, and the dialog's buy button starts
        // the purchase screen.
        tap(screen(detail), "第二讲 精读与略读");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_buy).performClick();
        // nextStarted reads the intent without running the activity, so its eagleId extra can be
        // checked as 1.
        Intent buy = nextStarted();
        assertEquals(EagleCourseBuyActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(1, buy.getIntExtra("eagleId", 0));
    }

    @Test
    public void boughtCourseEpisodePlays() throws Exception {
        Activity eagle = eagle(loginToMain("lili", "222222"));
        waitForText(screen(eagle), "四年级");
        ((TabLayout) eagle.findViewById(R.id.tab_layout)).getTabAt(1).select();
        tap(screen(eagle), "雄鹰计划·古诗词");
        Activity detail = follow();
        waitForText(screen(detail), "雄鹰计划·古诗词");
        tap(screen(detail), "音频列表");
        waitForText(screen(detail), "第一讲 诗的韵律");
        assertFalse(detail.findViewById(R.id.tv_buy).isShown());
        // The view count before playing; the wait below passes only once the server reports it one
        // higher.
        final int views = server("tok-lili", 3).getData().bookVideos.get(0).getViewCount();
        // Robolectric's media player needs info registered for each source. A one-minute length is
        // given to the episode's URL, read from the list fragment's static bookVideos.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(EagleSoundListFragment.bookVideos.get(0).voiceUrl), new ShadowMediaPlayer.MediaInfo(60000, 0));
        tap(screen(detail), "第一讲 诗的韵律");
        Activity play = follow();
        assertTrue(play instanceof PlayActivity);
        assertTrue(find(screen(play), "第一讲 诗的韵律") != null);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AudioPlayer.get().isPlaying() && server("tok-lili", 3).getData().bookVideos.get(0).getViewCount() == views + 1;
            }
        });
        play.findViewById(R.id.btn_play_pause).performClick();
        // The pause is checked straight after the click, with no wait.
        assertTrue(AudioPlayer.get().isPausing());
    }

    @Test
    public void buyingStaysUnpaid() throws Exception {
        Activity detail = detail(loginToMain(), "雏鹰讲堂·阅读方法");
        waitForText(screen(detail), "￥19.9");
        detail.findViewById(R.id.tv_buy).performClick();
        Activity buy = follow();
        assertTrue(buy instanceof EagleCourseBuyActivity);
        waitForText(screen(buy), "￥19.9");
        tap(screen(buy), "支付宝支付");
        tap(screen(buy), "立即支付");
        // Gives the first payment attempt time to run before WeChat is chosen.
        idleFor(1000);
        tap(screen(buy), "微信支付");
        tap(screen(buy), "立即支付");
        // The wait ends once a shown dialog holds a 确定 button.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && find(d.getWindow().getDecorView(), "确定") != null;
            }
        });
        assertFalse(buy.isFinishing());
        // The screen stays open, and the server still reports isSign 0 for the tok-xiaoming token,
        // so neither attempt marked the course as paid.
        assertEquals(0, server("tok-xiaoming", 1).getData().isSign);
    }
}

/*
 * Logs in to the main screen and checks its four tabs, the home tab's server-fed content, its
 * pull-to-refresh, the talent boards, the class ranking and the web pages reached from the home
 * tab. Tab state is read from the support fragment manager: each tab is a fragment tagged with an
 * entry of TAGS, and assertTab requires exactly the selected one to be unhidden. Content that
 * arrives over the network is awaited by polling through waitFor and waitForText rather than
 * asserted right after a tap. Some steps call into the app directly: the home fragment's hot-list
 * callback, the Api client for the ranking, and raw touch events for the pull gesture.
 */
package com.brileto.www.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brileto.www.R;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.ClassList;
import com.brileto.www.bean.HotBookList;
import com.brileto.www.ui.feature.home.HomePageFragment;
import com.brileto.www.ui.html5.activity.ActivityNewActivity;
import com.brileto.www.ui.html5.schoolmagazine.SchoolMagazineActivity;
import com.brileto.www.ui.newversion.MainActivity_new;
import com.brileto.www.ui.newversion.activity.classlist.ClassListActivity;
import com.jude.rollviewpager.RollPagerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen, its home tab, the class list and the home tab's web pages. */
public class MainScreenTest extends AreaTestBase {

    /**
     * Fragment tags in tab order, from index 0 for home through 3 for mine; assertTab depends on
     * this order matching the tab positions.
     */
    private static final String[] TAGS = {"homePageFragment", "babyBookFragment", "aiDoMallFragment", "mineFragment"};

    @Test
    public void mainOpensOnHomeAndEachTabShowsItsOwnContent() throws Exception {
        final Activity main = loginToMain();
        assertTrue(main instanceof MainActivity_new);
        assertTab(main, 0);
        waitForText(screen(main), "新作业：朗读课文《春晓》");
        tap(screen(main), "宝贝书屋");
        assertTab(main, 1);
        waitForText(screen(main), "小王子");
        tap(screen(main), "爱豆商城");
        assertTab(main, 2);
        waitForText(screen(main), "铅笔套装");
        tap(screen(main), "我的");
        assertTab(main, 3);
        // The mine tab fills tv_bind once its user data has loaded, and any non-empty text counts
        // as loaded.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) main.findViewById(R.id.tv_bind)).getText().length() > 0;
            }
        });
        // Back returns to the first tab; there, a single back only warns.
        back(main);
        assertTab(main, 0);
        back(main);
        // A second back press, on the first tab, only shows the exit hint toast and leaves the
        // activity running.
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void bannerToTheMallOpensTheMainScreenOnTheMallTab() throws Exception {
        RollPagerView banner = banner(loginToMain());
        // Item 1 is the banner entry that leads to the mall; the tap goes to the banner view,
        // which opens whichever item is current.
        banner.getViewPager().setCurrentItem(1);
        tapView(banner);
        // The mall opens as a new main-screen activity on tab index 2.
        Activity mall = follow();
        assertTrue(mall instanceof MainActivity_new);
        assertTab(mall, 2);
    }

    @Test
    public void homeTabShowsWhatTheServerHolds() throws Exception {
        Activity main = loginToMain();
        banner(main);
        waitForText(screen(main), "新作业：朗读课文《春晓》");
        waitForText(screen(main), "老师发布了阅读任务《小王子》");
        waitForText(screen(main), "推荐阅读《小王子》");
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.recyclerView);
        // Three hot books come from the server before the empty reply is injected.
        assertEquals(3, hot.getAdapter().getItemCount());
        // A hot list that comes back empty leaves the row empty.
        HotBookList none = new HotBookList();
        none.data = new ArrayList<>();
        ((HomePageFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(TAGS[0])).returnHotPushBook(none);
        idleFor(100);
        assertEquals(0, hot.getChildCount());
        // The weekly rank line is checked by its prefix only, because the rank number follows it.
        assertTrue(((TextView) main.findViewById(R.id.tv_list_03)).getText().toString().startsWith("本周爱豆排名第"));
        final ViewFlipper notices = (ViewFlipper) main.findViewById(R.id.viewFlipper);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Twelve children is the full set of notices; until then the flipper is still
                // being filled.
                return notices.getChildCount() == 12;
            }
        });
        assertTrue(visibleText(notices.getChildAt(0)).contains("恭喜张小明在春季阅读打卡中获得图书券一张"));
    }

    @Test
    public void pullingTheHomeTabDownReloadsItWithoutAnError() throws Exception {
        Activity main = loginToMain();
        waitForText(screen(main), "推荐阅读《小王子》");
        // Earlier log entries are cleared, so only those written during this refresh are checked.
        ShadowLog.clear();
        // A finger pulls the tab down from its top and lets go.
        View pulled = main.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // DOWN at y 100, then nine MOVE events from y 200 to 1000 in steps of 100, at times t+20
        // to t+100, then UP at y 1000: a 900-pixel pull downward.
        pulled.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 200; y <= 1000; y += 100) {
            pulled.dispatchTouchEvent(MotionEvent.obtain(t, t + y / 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pulled.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 1000, 0));
        // The refresh label shows that the release started a reload.
        waitForText(screen(main), "正在刷新...");
        // The replies came in; none of them failed in the app's hands (the app only logs such a failure).
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Each log message is also the assertion's message, so a failing reply is named in the
            // report.
            assertFalse(item.msg, item.msg.startsWith("请求出错"));
        }
    }

    @Test
    public void talentBoardsSwitchAndTheirDialogsOpenAndClose() throws Exception {
        Activity main = loginToMain();
        ViewPager boards = (ViewPager) main.findViewById(R.id.viewpager);
        waitForPart(main, "本周获得爱豆");
        // tv_thismonth switches the pager to page 1 and tv_thisweek back to page 0; the text waits
        // confirm that each page shows its own content.
        tap(main.findViewById(R.id.tv_thismonth));
        assertEquals(1, boards.getCurrentItem());
        waitForPart(main, "本月获得爱豆");
        tap(main.findViewById(R.id.tv_thisweek));
        assertEquals(0, boards.getCurrentItem());
        // The week page's fragment is found by the tag FragmentPagerAdapter gives its pages:
        // android:switcher:, then the pager id, then the position.
        View week = ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":0").getView();
        for (int button : new int[]{R.id.tv_beyond, R.id.tv_stick}) {
            tap(week.findViewById(button));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // Tapping iv_cover inside a dialog dismisses it; each of the two buttons must open its
            // own dialog and close it again.
            tap(dialog.findViewById(R.id.iv_cover));
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void classListShowsTheClassRanking() throws Exception {
        Activity main = loginToMain();
        tap(main.findViewById(R.id.iv_classlist));
        Activity list = follow();
        assertTrue(list instanceof ClassListActivity);
        waitForText(screen(list), "张小明");
        // Each student of the server's ranking has a row with their aidou, logins, shares and likes.
        ClassList ranking = Api.getDefault(0, app(), "2002").getClassList(Api.getCacheControl(), AppApplication.getCode(), "tok-" + USER).toBlocking().first();
        // At least two students, so the loop checks more than one row.
        assertTrue(ranking.data.classRankInfo.size() > 1);
        for (ClassList.ClassRankInfo info : ranking.data.classRankInfo) {
            // The name's parent view is taken as the row, and each count is compared as text.
            View row = (View) find(screen(list), info.studentName).getParent();
            assertEquals(info.beanCount + "", text(row, R.id.tv_aidou));
            assertEquals(info.loginCount + "", text(row, R.id.tv_login));
            assertEquals(info.publishCount + "", text(row, R.id.tv_read));
            assertEquals(info.praiseCount + "", text(row, R.id.tv_zan));
        }
    }

    @Test
    public void homeWebPagesOpenOnTheirUrls() throws Exception {
        Activity main = loginToMain();
        RollPagerView banner = banner(main);
        // Item 0 is an activity page, and its web view must have loaded that activity's address.
        banner.getViewPager().setCurrentItem(0);
        tapView(banner);
        Activity page = follow();
        assertTrue(page instanceof ActivityNewActivity);
        assertEquals("https://www.app.example/activity/spring", loadedUrl(page));
        // The magazine's address comes with the home tab's first data.
        final View campus = main.findViewById(R.id.rl_campus);
        // A one-element array lets the polled callback hand back the intent it captured.
        final Intent[] open = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // If the tap starts nothing, or starts an intent without shareUrl because the home
                // data has not arrived yet, the poll taps again.
                tap(campus);
                open[0] = nextStarted();
                return open[0] != null && open[0].getStringExtra("shareUrl") != null;
            }
        });
        // The captured intent is started by hand to reach the magazine screen.
        Activity magazine = start(open[0]);
        assertTrue(magazine instanceof SchoolMagazineActivity);
        assertEquals("https://www.app.example/magazine/2024-03", loadedUrl(magazine));
        assertTrue(visibleText(screen(magazine)).contains("实验小学校刊"));
    }

    /** The home banner once it holds the server's two activities. */
    private static RollPagerView banner(Activity main) throws Exception {
        final RollPagerView banner = (RollPagerView) main.findViewById(R.id.rp_activity);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both checks are needed: an adapter can be set while it still has fewer pages
                // than the two activities.
                return banner.getViewPager().getAdapter() != null && banner.getViewPager().getAdapter().getCount() >= 2;
            }
        });
        return banner;
    }

    private static void back(Activity activity) {
        // The back key is delivered straight to onKeyDown, then idle() lets the resulting work run
        // before the caller asserts.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static void assertTab(Activity main, int position) {
        for (int i = 0; i < TAGS.length; i++) {
            Fragment f = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            // The tag is the assertion message, so a failure names the tab; only the given
            // position may be visible, and every other tab must be hidden.
            assertEquals(TAGS[i], i == position, !f.isHidden());
        }
    }

    private static void waitForPart(final Activity activity, final String part) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Matches any substring of the visible text, which suits labels that carry numbers
                // after them.
                return visibleText(screen(activity)).contains(part);
            }
        });
    }

    private static String loadedUrl(Activity page) {
        // Returns the last URL passed to the WebView, as recorded by its Robolectric shadow.
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}

package com.brileto.www.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.brileto.www.AppTestBase;
import com.brileto.www.R;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.ClassList;
import com.brileto.www.ui.html5.activity.ActivityNewActivity;
import com.brileto.www.ui.html5.schoolmagazine.SchoolMagazineActivity;
import com.brileto.www.ui.newversion.MainActivity_new;
import com.brileto.www.ui.newversion.activity.classlist.ClassListActivity;
import com.jude.rollviewpager.RollPagerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 3: the main screen, its home tab, the class list and the home tab's web pages. */
public class MainScreenTest extends AppTestBase {

    private static final String[] TAGS = {"homePageFragment", "babyBookFragment", "aiDoMallFragment", "mineFragment"};

    @Test
    public void mainOpensOnHomeAndEachTabShowsItsOwnContent() throws Exception {
        Activity main = openMain();
        assertTrue(main instanceof MainActivity_new);
        assertTab(main, 0);
        waitForText(main, "新作业：朗读课文《春晓》");
        tap(main, "宝贝书屋");
        assertTab(main, 1);
        waitForText(main, "小王子");
        tap(main, "爱豆商城");
        assertTab(main, 2);
        waitForText(main, "铅笔套装");
        tap(main, "我的");
        assertTab(main, 3);
        final TextView bind = (TextView) main.findViewById(R.id.tv_bind);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return bind.getText().length() > 0;
            }
        });
        // Back returns to the first tab; there, a single back only warns.
        back(main);
        assertTab(main, 0);
        back(main);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void bannerToTheMallOpensTheMainScreenOnTheMallTab() throws Exception {
        final Activity main = openMain();
        RollPagerView banner = (RollPagerView) main.findViewById(R.id.rp_activity);
        waitForPages(banner, 2);
        banner.getViewPager().setCurrentItem(1);
        tapView(banner);
        Activity mall = follow();
        assertTrue(mall instanceof MainActivity_new);
        assertTab(mall, 2);
    }

    @Test
    public void homeTabShowsWhatTheServerHolds() throws Exception {
        final Activity main = openMain();
        waitForPages((RollPagerView) main.findViewById(R.id.rp_activity), 2);
        final ViewFlipper notices = (ViewFlipper) main.findViewById(R.id.viewFlipper);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return notices.getChildCount() == 2;
            }
        });
        assertTrue(visibleText(notices.getChildAt(0)).contains("恭喜张小明在春季阅读打卡中获得图书券一张"));
        waitForText(main, "推荐阅读《小王子");
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        waitForText(main, "老师发布了阅读任务《小王子》");
        waitForText(main, "新作业：朗读课文《春晓》");
        waitForText(main, "本周爱豆排名第");
    }

    @Test
    public void talentBoardsSwitchAndTheirDialogsOpenAndClose() throws Exception {
        final Activity main = openMain();
        ViewPager boards = (ViewPager) main.findViewById(R.id.viewpager);
        waitForText(main, "本周获得爱豆");
        click(main.findViewById(R.id.tv_thismonth));
        assertEquals(1, boards.getCurrentItem());
        waitForText(main, "本月获得爱豆");
        click(main.findViewById(R.id.tv_thisweek));
        assertEquals(0, boards.getCurrentItem());
        View week = page(main, 0);
        for (int button : new int[]{R.id.tv_beyond, R.id.tv_stick}) {
            click(week.findViewById(button));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            click(dialog.findViewById(R.id.iv_cover));
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void classListShowsTheClassRanking() throws Exception {
        Activity main = openMain();
        click(main.findViewById(R.id.iv_classlist));
        Activity list = follow();
        assertTrue(list instanceof ClassListActivity);
        waitForText(list, "张小明");
        // Each student of the server's ranking has a row with their aidou, logins, shares and likes.
        ClassList ranking = Api.getDefault(0, app(), "2002").getClassList(Api.getCacheControl(), AppApplication.getCode(), "tok-" + USER).toBlocking().first();
        assertTrue(ranking.data.classRankInfo.size() > 1);
        for (ClassList.ClassRankInfo info : ranking.data.classRankInfo) {
            View row = (View) find(list.getWindow().getDecorView(), info.studentName).getParent();
            assertEquals(info.beanCount + "", text(row, R.id.tv_aidou));
            assertEquals(info.loginCount + "", text(row, R.id.tv_login));
            assertEquals(info.publishCount + "", text(row, R.id.tv_read));
            assertEquals(info.praiseCount + "", text(row, R.id.tv_zan));
        }
    }

    @Test
    public void homeWebPagesOpenOnTheirUrls() throws Exception {
        Activity main = openMain();
        RollPagerView banner = (RollPagerView) main.findViewById(R.id.rp_activity);
        waitForPages(banner, 2);
        banner.getViewPager().setCurrentItem(0);
        tapView(banner);
        Activity page = follow();
        assertTrue(page instanceof ActivityNewActivity);
        assertEquals("https://www.app.example/activity/spring", loadedUrl(page));
        // The magazine's address comes with the home tab's first data.
        final View campus = main.findViewById(R.id.rl_campus);
        final Intent[] open = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                click(campus);
                open[0] = nextStarted();
                return open[0] != null && open[0].getStringExtra("shareUrl") != null;
            }
        });
        Activity magazine = start(open[0]);
        assertTrue(magazine instanceof SchoolMagazineActivity);
        assertEquals("https://www.app.example/magazine/2024-03", loadedUrl(magazine));
        assertTrue(visibleText(magazine.getWindow().getDecorView()).contains("实验小学校刊"));
    }

    /** The main screen after login, with the intents its start raised (the book tab's permission request) cleared. */
    private static Activity openMain() throws Exception {
        Activity main = loginToMain();
        while (nextStarted() != null) {
            continue;
        }
        return main;
    }

    /** A tap, then the looper: the bound click listeners ignore a second tap until it has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void assertTab(Activity main, int position) {
        for (int i = 0; i < TAGS.length; i++) {
            Fragment f = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(TAGS[i]);
            assertEquals(TAGS[i], i == position, !f.isHidden());
        }
    }

    private static void waitForText(final Activity activity, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleText(activity.getWindow().getDecorView()).contains(text);
            }
        });
    }

    private static void waitForPages(final RollPagerView banner, final int pages) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getViewPager().getAdapter() != null && banner.getViewPager().getAdapter().getCount() >= pages;
            }
        });
    }

    /** Taps the shown control that carries the text (the text itself or the nearest clickable parent). */
    private static void tap(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        click(v);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void tapView(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
    }

    private static void back(Activity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The root view of the talent board page at the given position. */
    private static View page(Activity main, int position) {
        return ((FragmentActivity) main).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static String loadedUrl(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
    }
}

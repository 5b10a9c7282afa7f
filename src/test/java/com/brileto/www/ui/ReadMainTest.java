package com.brileto.www.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;

import com.brileto.www.R;
import com.brileto.www.ui.loveread.activity.ReadMainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older "my reading" screen: read-aloud tasks and reading results. A phone's height, so the lists scroll to their next pages. */
@Config(qualifiers = "w400dp-h800dp")
public class ReadMainTest extends ReadingSteps {

    private static Activity readMain() throws Exception {
        return start(new Intent(app(), ReadMainActivity.class));
    }

    /** The day shown as the server writes it, days from today. */
    private static String day(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /** Waits until the list shows a result of the day, days from today. */
    private static void waitForDay(final View list, final int days) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return visibleText(list).contains(day(days) + " 星期");
            }
        });
    }

    @Test
    public void tasksShowTheirTextAndARecordingIsUploaded() throws Exception {
        loginToMain("lili", "222222");
        Activity read = readMain();
        ViewPager pages = (ViewPager) read.findViewById(R.id.vp);
        View list = read.findViewById(R.id.irc_work_arrange);
        waitForText(list, "朗读课文《桂林山水》");
        // The newest task (the list's first row) is longer than four lines: it opens whole in a dialog.
        tap(((ViewGroup) list).getChildAt(2).findViewById(R.id.tv_content));
        assertTrue(visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("不丢字，不添字。"));
        ShadowDialog.getLatestDialog().dismiss();
        tap(rowOf(find(list, "朗读课文《桂林山水》")).findViewById(R.id.iv_record));
        recordInPopup();
        waitShown(rowOf(find(list, "朗读课文《桂林山水》")).findViewById(R.id.iv_complete));
        // The header tabs switch the pages.
        tap(read.findViewById(R.id.ll_read));
        assertEquals(1, pages.getCurrentItem());
        tap(read.findViewById(R.id.ll_arrange));
        assertEquals(0, pages.getCurrentItem());
        // Opened again, the server gives the task back done, and the reading among the results.
        Activity again = readMain();
        waitShown(rowOf(waitForText(again.findViewById(R.id.irc_work_arrange), "朗读课文《桂林山水》")).findViewById(R.id.iv_complete));
        // Scrolled to their ends, the lists bring their second pages.
        scrollUntil(again.findViewById(R.id.irc_work_arrange), "朗读课文第2课");
        tap(again.findViewById(R.id.ll_read));
        View results = again.findViewById(R.id.irc_personal_result);
        waitForDay(results, 0);
        scrollUntil(results, day(-11) + " 星期");
    }

    @Test
    public void aRecorderClosedWithoutRecordingLeavesItsTaskUndone() throws Exception {
        loginToMain("lili", "222222");
        Activity read = readMain();
        View list = read.findViewById(R.id.irc_work_arrange);
        waitForText(list, "朗读课文《桂林山水》");
        // The newest task (the first row): the recorder is opened, then closed.
        View first = ((ViewGroup) list).getChildAt(2);
        tap(first.findViewById(R.id.iv_record));
        tap(popup().findViewById(R.id.tv_cancel));
        // Another task is recorded, and the list is drawn again.
        tap(rowOf(find(list, "朗读课文《桂林山水》")).findViewById(R.id.iv_record));
        recordInPopup();
        waitShown(rowOf(find(list, "朗读课文《桂林山水》")).findViewById(R.id.iv_complete));
        assertFalse(((ViewGroup) list).getChildAt(2).findViewById(R.id.iv_complete).isShown());
    }

    @Test
    public void aNextPageOfTasksThatFailsIsAskedForAgain() throws Exception {
        loginToMain("lili", "222222");
        final View list = readMain().findViewById(R.id.irc_work_arrange);
        waitForText(list, "朗读课文《桂林山水》");
        // With the server gone, the next page fails.
        server.StubServer.stop();
        ((RecyclerView) list).scrollBy(0, 100000);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !visibleText(list).contains("正在加载...");
            }
        });
        server.StubServer.start(8086);
        // The user scrolls back up a little and down to the end again.
        ((RecyclerView) list).scrollBy(0, -100);
        scrollUntil(list, "朗读课文第2课");
    }

    @Test
    public void resultsShowMineAndTheClassForTodayAndForAChosenRange() throws Exception {
        classmateMain();
        Activity read = readMain();
        tap(read.findViewById(R.id.ll_read));
        View mine = read.findViewById(R.id.irc_personal_result);
        waitForDay(mine, -2);
        View row = ((ViewGroup) mine).getChildAt(2);
        assertEquals(R.drawable.icon_9_s, shadowOf(((ImageView) row.findViewById(R.id.iv_shi)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_0_s, shadowOf(((ImageView) row.findViewById(R.id.iv_ge)).getDrawable()).getCreatedFromResId());
        // The class: today's readings, then those of a chosen range.
        tap(read.findViewById(R.id.tv_hot));
        View classList = read.findViewById(R.id.irc_read_count);
        assertEquals("85", text(rowOf(waitForText(classList, "王小刚")), R.id.tv_score));
        assertNull(find(classList, "李小红"));
        // A reading played to its end gives its row the play icon back.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                return new ShadowMediaPlayer.MediaInfo(1000, 0);
            }
        });
        tap(rowOf(find(classList, "王小刚")).findViewById(R.id.rl_play));
        waitShown(rowOf(find(classList, "王小刚")).findViewById(R.id.iv_pause));
        idleFor(2000);
        waitShown(rowOf(find(classList, "王小刚")).findViewById(R.id.iv_play));
        tap(read.findViewById(R.id.tv_choose_time));
        View chooser = popup();
        choose(chooser, "开始时间", -3);
        choose(chooser, "结束时间", -1);
        waitForText(chooser, day(-1));
        tap(chooser, "查询");
        assertEquals("90", text(rowOf(waitForText(classList, "李小红")), R.id.tv_score));
        assertEquals("0", text(rowOf(find(classList, "王小刚")), R.id.tv_score));
        assertEquals(day(-3) + "至" + day(-1), text((View) classList.getParent(), R.id.tv_date));
    }

    /** Taps the chooser's row and picks the day, days from today, in the date dialog. */
    private static void choose(View chooser, String row, int days) throws Exception {
        tap(chooser, row);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        ((DatePicker) ShadowDialog.getLatestDialog().findViewById(R.id.date_picker)).updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }
}

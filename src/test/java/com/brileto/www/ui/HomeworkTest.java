/*
 * Drives the Chinese homework screens end to end through the helpers inherited from ReadingSteps:
 * open the list from a main screen, open a task row, record on the recorder screen, try listening,
 * submit, and then read the result back from the task's detail. Before recording, a test grants
 * the microphone and storage permissions and registers decodeMp3s, so that a played recording gets
 * a duration worked out from its file size. Every call to recordOver30s waits out the recorder's
 * minimum length in real time, so each test that records takes more than half a minute.
 */
package com.brileto.www.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.brileto.www.R;
import com.brileto.www.music.AudioPlayer;
import com.brileto.www.ui.feature.chinesehomework.record.RecitationActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Chinese homework list, a task's detail, recording and submitting. */
public class HomeworkTest extends ReadingSteps {

    private static Activity openHomework() throws Exception {
        return openHomework(loginToMain());
    }

    /**
     * Taps the homework entry on the given main screen. The overload above logs in with the
     * default account first; callers that need another account pass in their own main screen.
     */
    private static Activity openHomework(Activity main) throws Exception {
        tap(main.findViewById(R.id.rl_chinese_homework));
        return follow();
    }

    /**
     * Finds the task's title, climbs to the ll_layout row that holds it and taps the row itself,
     * which opens the task's detail.
     */
    private static Activity openTask(Activity list, String task) throws Exception {
        tap(up(shown(list, task), R.id.ll_layout));
        return follow();
    }

    @Test
    public void theListShowsTheClassTasksOfFourKinds() throws Exception {
        Activity list = openHomework();
        // The first four strings are the four homework kinds; the last two are single tasks, one
        // for reading and one for writing.
        for (String s : new String[]{"朗读作业", "背诵作业", "吟诵作业", "书写作业", "朗读课文《春晓》", "书写生字十个"}) {
            shown(list, s);
        }
    }

    @Test
    public void aTaskShowsClassmatesRecordingsAndTheTeachersComment() throws Exception {
        Activity detail = openTask(openHomework(), "朗读课文《春晓》");
        shown(detail, "2 人完成");
        shown(detail, "王小刚");
        // rowOf goes from a student's name to that student's row, so the comment that opens
        // belongs to that recording and not to another classmate's.
        tap(rowOf(shown(detail, "李小红")).findViewById(R.id.rl_comment_layout));
        // The teacher's comment opens as a dialog, so its text is read from the latest dialog's
        // decor view and not from the activity.
        Dialog comment = ShadowDialog.getLatestDialog();
        assertTrue(visibleText(comment.getWindow().getDecorView()).contains("读得很流利！"));
    }

    @Test
    public void aRecordingIsListenedToSubmittedAndListedWithTheTask() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Both the cache directory and the external Record folder under the package name are
        // searched, so a recording gets a duration wherever the recorder wrote it.
        decodeMp3s(app().getCacheDir(), new File(Environment.getExternalStorageDirectory(), "aiLingDu" + app().getPackageName() + "/Record"));
        Activity list = openHomework(classmateMain());
        // The iv_doHomeWork icon inside the row opens the recorder; tapping the row itself would
        // open the detail instead.
        tap(up(shown(list, "背诵《静夜思》"), R.id.ll_layout).findViewById(R.id.iv_doHomeWork));
        final Activity record = follow();
        recordOver30s(record);
        tap(record.findViewById(R.id.ll_try_read));
        assertTrue(record.findViewById(R.id.rl_try_read).isShown());
        // Playback starts asynchronously after the try-listen tap, so the test polls the player
        // instead of asserting at once.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AudioPlayer.get().isPlaying();
            }
        });
        tap(record.findViewById(R.id.ll_hide_layout));
        tap(record.findViewById(R.id.ll_upload_submit));
        // One second of idle time lets the upload's replies arrive; after that the recorder is
        // expected to finish itself.
        idleFor(1000);
        waitFor(finished(record));
        // The same list activity is reused, and a freshly opened detail must count the new
        // submission as the task's only one.
        Activity detail = openTask(list, "背诵《静夜思》");
        shown(detail, "1 人完成");
        shown(detail, "李小红");
    }

    /** A phone's height, so the list scrolls to its second page. */
    @Test
    @Config(qualifiers = "w400dp-h800dp")
    public void aTaskSubmittedAfterTheSecondPageLeavesEachTaskListedOnce() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        decodeMp3s(app().getCacheDir(), new File(Environment.getExternalStorageDirectory(), "aiLingDu" + app().getPackageName() + "/Record"));
        // Uses an account whose list runs to a second page, as the scroll below needs.
        Activity list = openHomework(loginToMain("lili", "222222"));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.irecyclerView);
        // One swipe to the end of the first page brings the second; then back to the top.
        rows.scrollBy(0, 100000);
        shown(list, "朗读课文第3课");
        // Back at the top, so the target row is laid out again and can be found.
        rows.scrollToPosition(0);
        tap(up(shown(list, "朗读课文《桂林山水》"), R.id.ll_layout).findViewById(R.id.iv_doHomeWork));
        Activity record = follow();
        recordOver30s(record);
        tap(record.findViewById(R.id.ll_upload_submit));
        idleFor(1000);
        waitFor(finished(record));
        // The list came back from the server; scrolled to its end, it shows each task once.
        scrollUntil(rows, "朗读课文第1课");
        // split with limit -1 keeps trailing empty pieces, so the piece count minus one is the
        // number of occurrences. For example, a text holding the line twice splits into 3 pieces,
        // which gives 2 and fails the check.
        assertEquals(1, visibleText(rows).split("朗读课文第1课\n", -1).length - 1);
    }

    /** The 吟诵 recorder, which nothing in the app opens, is started as a task row starts the others. */
    @Test
    public void aChantIsRecordedAndSubmittedToItsTask() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        decodeMp3s(app().getCacheDir(), new File(Environment.getExternalStorageDirectory(), "aiLingDu/" + app().getPackageName() + "/Record"));
        Activity main = classmateMain();
        // Starts the recorder directly with the extras a task row would pass; taskId 3 ties the
        // submission to the chant task that the detail screen later counts.
        Activity record = start(new Intent(app(), RecitationActivity.class).putExtra("taskId", 3)
                .putExtra("date", "2024-03-09").putExtra("week", "星期六").putExtra("content", "吟诵《登鹳雀楼》"));
        // The header joins the date and week extras with a single space.
        shown(record, "2024-03-09 星期六");
        recordOver30s(record);
        // On this screen, buttons are tapped by their visible labels rather than by their ids.
        tap(screen(record), "试听");
        assertTrue(record.findViewById(R.id.rl_try_read).isShown());
        tap(screen(record), "收起");
        tap(screen(record), "提交");
        idleFor(1000);
        // Success shows as a toast, and by the time it appears the recorder must already be
        // finishing.
        waitForToast("提交成功");
        assertTrue(record.isFinishing());
        Activity detail = openTask(openHomework(main), "吟诵《登鹳雀楼》");
        // The count reads two after this submission, so the task already had one completion before
        // it.
        shown(detail, "2 人完成");
        shown(detail, "李小红");
    }

    /** Taps record, lets the microphone run and taps again (pause). */
    private static void recordOver30s(Activity record) throws Exception {
        tap(record.findViewById(R.id.ll_record));
        // The microphone gives what the host's AudioRecord gives, in real time; 30 s is the least.
        Thread.sleep(32000);
        tap(record.findViewById(R.id.ll_record));
    }

    /** The device's decoder for the recorder's MP3 files: at 32 kbit/s, 4 bytes a millisecond. */
    private static void decodeMp3s(final File... dirs) {
        // The provider is global to ShadowMediaPlayer and is asked whenever a source is prepared.
        // Each call lists the directories again, so files the recorder writes after registration
        // are still found. A file of 128000 bytes gives 128000 / 4 = 32000 ms, the length of a 32
        // s recording; the second MediaInfo argument is a preparation delay of zero.
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            @Override
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                for (File dir : dirs) {
                    File[] files = dir.listFiles();
                    // listFiles returns null for a directory that does not exist, and the loop
                    // condition skips such a directory.
                    for (int i = 0; files != null && i < files.length; i++) {
                        // Sources are compared as DataSource values built from each file's path.
                        if (DataSource.toDataSource(files[i].getPath()).equals(source)) {
                            return new ShadowMediaPlayer.MediaInfo((int) (files[i].length() / 4), 0);
                        }
                    }
                }
                return null;
            }
        });
    }
}

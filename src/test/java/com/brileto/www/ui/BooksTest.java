/*
 * Drives the reading area under Robolectric. Each test logs in, reaches the book list through the
 * "宝贝书屋" entry, then acts on what is shown by its text: rows, filters and popups are tapped, and
 * the test waits for the replies to redraw the screen. The private helpers keep that waiting in
 * one place. bookHouse returns the list only once a known title shows, row maps a visible text to
 * its list row, and waitGone polls until a text disappears. Several tests carry server state
 * across screens, such as a check-in whose note, like and comment are read back after the detail
 * is reopened.
 */
package com.brileto.www.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import com.brileto.www.R;
import com.folioreader.FolioReader;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The book house, search, book detail, check-in and notes, publishing, the e-book. */
public class BooksTest extends AreaTestBase {

    /**
     * Opens the book house from the main screen and waits for "小王子" before returning, so callers
     * act on a list already filled by the first reply and not on an empty one.
     */
    private static View bookHouse(Activity main) throws Exception {
        tap(screen(main), "宝贝书屋");
        View list = main.findViewById(R.id.irc_book_search);
        waitForText(list, "小王子");
        return list;
    }

    /** The row of the book list (or notes list) that shows text. */
    private static View row(View list, String text) throws Exception {
        // rowOf climbs from the matched text to the RecyclerView's direct child, so clicks and
        // findViewById calls on the result reach the whole row and not just its label.
        return rowOf(waitForText(list, text));
    }

    /**
     * Counterpart of waitForText. find skips views that are not shown, so a text that is hidden
     * and a text that is removed both count as gone.
     */
    private static void waitGone(final View root, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(root, text) == null;
            }
        });
    }

    /**
     * Before each new title is checked, the test waits for the previous one to go, so each check
     * runs against the filtered reply and not the list from before it.
     */
    @Test
    public void bookHouseListFollowsTypeGradeAndAbility() throws Exception {
        Activity main = loginToMain();
        View list = bookHouse(main);
        waitForText(list, "十万个为什么");
        // The click opens the type popup, and popup() reads the latest popup window, so this click
        // must come before that call.
        main.findViewById(R.id.rl_all).performClick();
        tap(popup(), "童话故事");
        waitGone(list, "十万个为什么");
        waitForText(list, "安徒生童话");
        // The ability filter takes effect on the click itself, with no popup to choose from.
        main.findViewById(R.id.rl_ability).performClick();
        waitGone(list, "安徒生童话");
        waitForText(list, "草房子");
        main.findViewById(R.id.rl_grade).performClick();
        tap(popup(), "四年级");
        // The empty state is looked for in the whole screen rather than in the list, and the
        // assert confirms that no row of the earlier results is left.
        waitForText(screen(main), "暂无图书");
        assertNull(find(list, "小王子"));
    }

    @Test
    public void searchFindsBooksByNameOrShowsTheEmptyState() throws Exception {
        Activity main = loginToMain();
        bookHouse(main);
        main.findViewById(R.id.et_search).performClick();
        // Clicking the search field starts a separate search activity; every lookup after this
        // goes through that activity, not through main.
        Activity search = follow();
        ((TextView) search.findViewById(R.id.et_search)).setText("王子");
        // The same search screen is reused for a second query, so its empty state has to replace
        // the earlier hit.
        search.findViewById(R.id.tv_search).performClick();
        waitForText(search.findViewById(R.id.irc_book_search), "小王子");
        ((TextView) search.findViewById(R.id.et_search)).setText("海底两万里");
        search.findViewById(R.id.tv_search).performClick();
        waitForText(screen(search), "没有找到相关图书");
    }

    @Test
    public void detailShowsTheBookAndKeepsCheckInsNotesLikesAndComments() throws Exception {
        Activity main = loginToMain();
        View list = bookHouse(main);
        row(list, "安徒生童话").performClick();
        Activity detail = follow();
        waitForText(screen(detail), "安徒生");
        tapTab(screen(detail), "登记");
        // The hint's number moves from 40 to 60 once the check-in of page 60 is accepted, which is
        // how the test knows the submit went through.
        waitForText(screen(detail), "(阅读页码需大于40)");
        // A picture from the gallery and a recording go with the new page.
        detail.findViewById(R.id.iv_select_pic).performClick();
        tap(popup(), "从相册选择");
        // A small real PNG is written to the cache, so a readable file stands behind the Uri
        // handed back below.
        File picture = new File(app().getCacheDir(), "page.png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        ShadowActivity shadow = shadowOf(detail);
        // No gallery runs: the result goes straight to the activity for the intent it started,
        // with the file Uri as its data.
        shadow.receiveResult(shadow.peekNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Granted before the record button is clicked; recordInPopup then works on the popup that
        // this click shows.
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.iv_voice_record).performClick();
        recordInPopup();
        // voice_layout turning visible is the sign that the clip was attached to the check-in.
        waitShown(detail.findViewById(R.id.voice_layout));
        ((TextView) detail.findViewById(R.id.et_current)).setText("60");
        detail.findViewById(R.id.bt_submit).performClick();
        waitForText(screen(detail), "(阅读页码需大于60)");
        // The note the check-in made is listed with its picture and recording; like it and comment.
        View notes = detail.findViewById(R.id.irecyclerView);
        View note = row(notes, "安徒生童话");
        assertTrue(note.findViewById(R.id.voice_layout).isShown());
        // Exactly one picture is in the note's photo list: the one delivered through the result
        // above.
        assertEquals(1, ((RecyclerView) note.findViewById(R.id.ll_photo)).getAdapter().getItemCount());
        note.findViewById(R.id.ll_zan).performClick();
        // Liking adds the logged-in user's name to the note, and 张小明 is the name of the default
        // login.
        waitForText(note, "张小明");
        // rl_reply opens the comment box in the detail activity, which is why et_message and
        // tv_send are looked up there and not in the row.
        note.findViewById(R.id.rl_reply).performClick();
        ((TextView) detail.findViewById(R.id.et_message)).setText("写得真好");
        detail.findViewById(R.id.tv_send).performClick();
        waitForText(note, "写得真好");
        // Drawn again, the row keeps the comment.
        ((RecyclerView) notes).getAdapter().notifyDataSetChanged();
        idleFor(1000);
        waitForText(row(notes, "安徒生童话"), "写得真好");
        // Opened again, the server gives back the like and the comment.
        detail.finish();
        // After finish, list is still main's book list view, so its row can be clicked again to
        // open a fresh detail.
        row(list, "安徒生童话").performClick();
        Activity again = follow();
        tapTab(screen(again), "阅读笔记");
        View stored = row(again.findViewById(R.id.irecyclerView), "安徒生童话");
        waitForText(stored, "写得真好");
        // A count of "1" shows that the server stored the like, not just that the row drew it.
        assertEquals("1", ((TextView) stored.findViewById(R.id.tv_zan_count)).getText().toString());
    }

    @Test
    public void aRecordingDeletedBeforeTheCheckInIsNotSentWithIt() throws Exception {
        Activity main = loginToMain();
        row(bookHouse(main), "安徒生童话").performClick();
        Activity detail = follow();
        tapTab(screen(detail), "登记");
        waitForText(screen(detail), "(阅读页码需大于40)");
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        detail.findViewById(R.id.iv_voice_record).performClick();
        recordInPopup();
        waitShown(detail.findViewById(R.id.voice_layout));
        // tap runs the looper, so the delete has taken effect before the page number is entered
        // and submitted.
        tap(detail.findViewById(R.id.iv_del));
        ((TextView) detail.findViewById(R.id.et_current)).setText("60");
        detail.findViewById(R.id.bt_submit).performClick();
        waitForText(screen(detail), "(阅读页码需大于60)");
        // Only the page went: no note (with the deleted recording) is listed.
        assertNull(find(detail.findViewById(R.id.irecyclerView), "安徒生童话"));
    }

    @Test
    public void unlikingANoteTakesTheUserOffItsLikers() throws Exception {
        // Logs in as a user whose like is already on the note, so the tap unlikes it: the likers
        // drop from two to one and 李小红 is removed from the names.
        Activity main = loginToMain("xiaohong", "654321");
        row(bookHouse(main), "小王子").performClick();
        Activity detail = follow();
        tapTab(screen(detail), "阅读笔记");
        View notes = detail.findViewById(R.id.irecyclerView);
        // The note lies beyond the first page, so the list is scrolled until the next page brings
        // it in.
        scrollUntil(notes, "我读《小王子》");
        final View note = row(notes, "我读《小王子》");
        assertEquals("李小红、王小刚", text(note, R.id.tv_zan_name));
        tap(note.findViewById(R.id.ll_zan));
        // The count is polled because it changes only after the reply arrives; the names are
        // checked once it has.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(note, R.id.tv_zan_count).equals("1");
            }
        });
        assertEquals("王小刚", text(note, R.id.tv_zan_name));
    }

    @Test
    public void aReadBookOffersItsTestAndATestedOneItsWrongAnswers() throws Exception {
        Activity main = loginToMain();
        View list = bookHouse(main);
        // Each case holds a book title, the button to tap on its detail, and the simple name of
        // the activity that button must start.
        String[][] cases = {{"小王子", "测评", "BasisTestActivity"}, {"十万个为什么", "查看错题", "CheckWrongActivity"}};
        for (String[] c : cases) {
            row(list, c[0]).performClick();
            Activity detail = follow();
            tap(screen(detail), c[1]);
            // nextStarted reads the intent the detail started without launching it. Matching on
            // "." plus the name keeps a longer class name ending in the same word from passing.
            assertTrue(nextStarted().getComponent().getClassName().endsWith("." + c[2]));
        }
    }

    @Test
    public void publishingFromTheBookHouseAddsTheTaskToMyList() throws Exception {
        Activity main = loginToMain();
        View list = bookHouse(main);
        // The grade filter set to 四年级 brings 昆虫记 into the list, and its publish button sits on
        // that row.
        main.findViewById(R.id.rl_grade).performClick();
        tap(popup(), "四年级");
        row(list, "昆虫记").findViewById(R.id.iv_publish).performClick();
        Activity tasks = follow();
        View mine = tasks.findViewById(R.id.vp_readtask);
        waitForText(mine, "昆虫记");
        // The task pager must have moved to its third page (index 2), the page the test name calls
        // my list.
        assertEquals(2, ((android.support.v4.view.ViewPager) mine).getCurrentItem());
    }

    @Test
    public void hotPushBookIsPublishedWithItsDates() throws Exception {
        Activity main = loginToMain();
        RecyclerView hot = (RecyclerView) main.findViewById(R.id.recyclerView);
        waitForText(hot, "推荐阅读《小王子》");
        // Scrolling to position 1 brings the second hot item onto the screen, since find skips
        // views that are not shown.
        hot.scrollToPosition(1);
        tap(hot, "推荐阅读《昆虫记》");
        Activity publish = follow();
        waitForText(screen(publish), "作者：法布尔");
        publish.findViewById(R.id.tv_endtime).performClick();
        ((DatePicker) popup().findViewById(R.id.date_picker)).updateDate(2030, 5, 1);
        tap(popup(), "确定");
        waitForText(screen(publish), "2030-06-01 结束时间");
        publish.findViewById(R.id.bt_publish).performClick();
        Activity tasks = follow();
        View list = tasks.findViewById(R.id.vp_readtask);
        tap(list, "昆虫记");
        Activity detail = follow();
        // The same end-time label showing in the published task's detail proves the date was sent
        // with the task.
        waitForText(screen(detail), "2030-06-01 结束时间");
    }

    @Test
    public void eBookIsDownloadedThenOpenedInTheReader() throws Exception {
        Activity main = loginToMain();
        View list = bookHouse(main);
        final File book = new File(Environment.getExternalStorageDirectory(), "xiaowangzi.epub");
        // The file is deleted first, so the first click has to download it; the second click, with
        // the file present, opens it.
        book.delete();
        row(list, "小王子").findViewById(R.id.iv_read).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return book.exists();
            }
        });
        row(list, "小王子").findViewById(R.id.iv_read).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Opening is detected through FolioReader's list of opened book paths, matched
                // against the downloaded file's absolute path.
                return FolioReader.getInstance(app()).getOpenedBooks().contains(book.getAbsolutePath());
            }
        });
    }
}

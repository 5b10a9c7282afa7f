/*
 * Walks the extracurricular reading area from the home screen: the four task lists, deleting one
 * of the user's own tasks, a basis test and its scored result, a test's wrong answers page by
 * page, and the ability test's book chooser. outsideRead and readTasks open the screens in order.
 * page() then picks one list out of the task screen's fragments by the READ_TYPE argument each
 * fragment holds. Lists are compared through bookNames, which joins the shown book-name views in
 * layout order, so waitForBooks checks both the content and the order.
 */
package com.brileto.www.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.brileto.www.R;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reading tasks, the basis test and its result, wrong answers, ability tests. */
@Config(qualifiers = "w360dp-h1600dp")
public class ReadTaskTest extends AreaTestBase {

    /** From the home tab to 课外阅读. */
    private static Activity outsideRead() throws Exception {
        // The same id is clicked here on the home screen and in readTasks on the next screen; each
        // lookup searches its own activity.
        loginToMain().findViewById(R.id.rl_readtask).performClick();
        return follow();
    }

    /** From 课外阅读 to the reading tasks. */
    private static Activity readTasks(Activity outside) throws Exception {
        outside.findViewById(R.id.rl_readtask).performClick();
        return follow();
    }

    /** The list page of the given READ_TYPE (0 all, 2 teacher's, 1 mine, 3 scores). */
    private static View page(Activity tasks, int type) {
        // Fragments are scanned rather than looked up by tag. A fragment without arguments is
        // skipped, and Bundle.getInt gives 0 when READ_TYPE is missing, so such a fragment would
        // match type 0.
        for (Fragment f : ((FragmentActivity) tasks).getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("READ_TYPE") == type) {
                return f.getView();
            }
        }
        // Null when no fragment matches or its view isn't created yet; callers then fail on the
        // null view.
        return null;
    }

    /** Waits until the rows of the page show exactly these book names, in order. */
    private static void waitForBooks(final View page, final String... names) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The whole joined string is compared, so an extra, missing or reordered book
                // keeps the wait going. For the names 草房子 and 小王子 the target is "草房子,小王子".
                return String.join(",", names).equals(bookNames(page));
            }
        });
    }

    /**
     * Depth first, parent before children. A shown book-name view adds its text, and each child's
     * result is appended with a comma only when both sides are non-empty, so hidden rows and empty
     * subtrees leave no stray commas.
     */
    private static String bookNames(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getId() == R.id.tv_bookname && view.isShown()) {
            sb.append(((TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String s = bookNames(((android.view.ViewGroup) view).getChildAt(i));
                sb.append(sb.length() > 0 && s.length() > 0 ? "," : "").append(s);
            }
        }
        return sb.toString();
    }

    /** The row of the page that shows the book. */
    private static View row(View page, String book) throws Exception {
        // up climbs from the shown text to the row root, where the row's buttons live.
        return up(waitForText(page, book), R.id.rl_root);
    }

    @Test
    public void theFourListsShowTheServersTasksAndMineCanBeDeleted() throws Exception {
        Activity outside = outsideRead();
        Activity tasks = readTasks(outside);
        // All four books are expected on page 0, then a subset on each tab.
        waitForBooks(page(tasks, 0), "十万个为什么", "草房子", "安徒生童话", "小王子");
        tapTab(screen(tasks), "老师发布");
        waitForBooks(page(tasks, 2), "草房子", "小王子");
        tapTab(screen(tasks), "我的发布");
        waitForBooks(page(tasks, 1), "十万个为什么", "安徒生童话");
        tapTab(screen(tasks), "测评分数");
        waitForBooks(page(tasks, 3), "昆虫记", "十万个为什么");
        tapTab(screen(tasks), "我的发布");
        // Only some of the user's own tasks show a delete button, and this one is expected not to.
        assertFalse(row(page(tasks, 1), "十万个为什么").findViewById(R.id.iv_delete).isShown());
        row(page(tasks, 1), "安徒生童话").findViewById(R.id.iv_delete).performClick();
        // The latest alert's positive button confirms the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForBooks(page(tasks, 1), "十万个为什么");
        // The server has dropped it: the lists opened again no longer hold it.
        tasks.finish();
        // Reopening from the same outside screen fetches again, so the shorter list comes from the
        // server.
        Activity again = readTasks(outside);
        waitForBooks(page(again, 0), "十万个为什么", "草房子", "小王子");
    }

    @Test
    public void basisTestIsScoredFromTheAnswersAndLeavingAsksFirst() throws Exception {
        Activity tasks = readTasks(outsideRead());
        // The row's type label starts the test.
        row(page(tasks, 0), "小王子").findViewById(R.id.tv_type).performClick();
        Activity test = follow();
        waitForText(screen(test), "1/4");
        // Back is sent straight to onKeyDown. It must open a confirm dialog rather than close the
        // screen, and cancel must keep both the test and its screen.
        test.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.bt_cancel).performClick();
        assertFalse(ask.isShowing() || test.isFinishing());
        // 1 right, 2 wrong, 3 right, 4 right (A and B).
        choose(test, "[获知能力]小王子来自哪里？", 0);
        test.findViewById(R.id.bt_next).performClick();
        choose(test, "[获知能力]小王子的星球上有一朵玫瑰花。", 1);
        test.findViewById(R.id.bt_next).performClick();
        choose(test, "[概括能力]这本书主要讲了什么？", 0);
        test.findViewById(R.id.bt_next).performClick();
        // The last question takes several options, so two are clicked rather than one radio
        // choice.
        View last = question(test, "[推理能力]狐狸教会了小王子哪些道理？");
        find(last, "A").performClick();
        find(last, "B").performClick();
        test.findViewById(R.id.bt_submit).performClick();
        Activity result = follow();
        // The total shows as two digit images, tens 7 and units 5, read as 75 with three of the
        // four questions right.
        assertEquals(R.drawable.icon_7_s, shadowOf(((ImageView) result.findViewById(R.id.iv_shi)).getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.icon_5_s, shadowOf(((ImageView) result.findViewById(R.id.iv_ge)).getDrawable()).getCreatedFromResId());
        // One of the two 获知能力 questions is right, giving 50; the single 概括 and 推理 questions are
        // each right, giving 100.
        assertEquals("50", ((TextView) result.findViewById(R.id.tv_get_score)).getText().toString());
        assertEquals("100", ((TextView) result.findViewById(R.id.tv_gaikuo_score)).getText().toString());
        assertEquals("100", ((TextView) result.findViewById(R.id.tv_tuili_score)).getText().toString());
    }

    /** The page of the test that asks the question. */
    private static View question(Activity test, String text) throws Exception {
        View v = waitForText(screen(test), text);
        // Climbs until a view contains ll_choice, which is the question's page; findViewById also
        // checks the view itself. The loop has no stop at the root.
        while (v.findViewById(R.id.ll_choice) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * option is the child index in the question's radio group, 0 for the first answer.
     */
    private static void choose(Activity test, String text, int option) throws Exception {
        ((RadioGroup) question(test, text).findViewById(R.id.rg_choose)).getChildAt(option).performClick();
    }

    @Test
    public void wrongAnswersOfATestAreShownOnePerPage() throws Exception {
        Activity tasks = readTasks(outsideRead());
        tapTab(screen(tasks), "测评分数");
        row(page(tasks, 3), "昆虫记").findViewById(R.id.tv_type).performClick();
        Activity wrong = follow();
        // The 1/2 counter shows two wrong answers, one per page.
        waitForText(screen(wrong), "1/2");
        assertNotNull(find(screen(wrong), "蝉的幼虫在地下生活多久？"));
        wrong.findViewById(R.id.bt_next).performClick();
        waitForText(screen(wrong), "2/2");
        assertNotNull(find(screen(wrong), "法布尔通过长期观察来研究昆虫。"));
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.bt_back).getVisibility());
        // Back on the first page, next shows again and back hides.
        wrong.findViewById(R.id.bt_latest).performClick();
        waitForText(screen(wrong), "1/2");
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.bt_next).getVisibility());
        assertEquals(View.GONE, wrong.findViewById(R.id.bt_back).getVisibility());
    }

    @Test
    public void abilityScoresListAndAChosenBookOpensItsDetail() throws Exception {
        outsideRead().findViewById(R.id.rl_abilityceping).performClick();
        Activity ability = follow();
        // The shown time confirms the ability screen has loaded.
        waitForText(screen(ability), "02:30");
        ability.findViewById(R.id.bt_test).performClick();
        Activity books = follow();
        View list = books.findViewById(R.id.irc_book_search);
        waitForText(list, "草房子");
        // The category filter is a popup. Picking 科普百科 must drop 草房子, and picking 童话故事 must bring
        // it back for the tap.
        books.findViewById(R.id.rl_all).performClick();
        tap(popup(), "科普百科");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(list, "草房子") == null;
            }
        });
        books.findViewById(R.id.rl_all).performClick();
        tap(popup(), "童话故事");
        tap(list, "草房子");
        Activity detail = follow();
        waitForText(screen(detail), "曹文轩");
    }
}

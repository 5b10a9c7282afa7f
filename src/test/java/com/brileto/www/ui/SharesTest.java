/*
 * Tests the reading-share feed on the extracurricular reading screen, writing a share with a
 * gallery photo, a share's detail page, and the picture viewer. Tests that need a known share
 * first create it through the app's Api client with share(), a blocking submit as the classmate,
 * and only then open screens through the UI. Feed rows are reached by climbing from a shown title
 * to the row root, and counts and names are read by id inside that row, so each check is tied to
 * one share. The local waitForText overload polls one view's text by id.
 */
package com.brileto.www.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brileto.www.R;
import com.brileto.www.api.Api;
import com.brileto.www.app.AppApplication;
import com.brileto.www.bean.GetShareListBean;
import com.brileto.www.bean.ShareListBean;
import com.brileto.www.bean.SubmitReadShareBean;
import com.brileto.www.ui.feature.loveread.activity.ShareDetialActivity;
import com.brileto.www.ui.feature.outsideread.OutsideReadActivity;
import com.brileto.www.ui.feature.showphoto.ImageShowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Extracurricular reading, writing a share, a share's detail, the image viewers. */
public class SharesTest extends ReadingSteps {

    private static OutsideReadActivity openOutsideRead() throws Exception {
        return openOutsideRead(loginToMain());
    }

    private static OutsideReadActivity openOutsideRead(Activity main) throws Exception {
        tap(main.findViewById(R.id.rl_readtask));
        return (OutsideReadActivity) follow();
    }

    /**
     * Unlike the inherited waitForText, this polls one view id inside a row until its text equals
     * s exactly.
     */
    private static void waitForText(final View row, final int id, final String s) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(row, id).equals(s);
            }
        });
    }

    @Test
    public void feedShowsTheScoreAndTheClassSharesAndTakesALikeAndAComment() throws Exception {
        final OutsideReadActivity read = openOutsideRead();
        // The refresh waits until the application's mData is non-null, so the reload runs after
        // that data has arrived.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((AppApplication) read.getApplication()).mData != null;
            }
        });
        read.onRefresh();
        // The score row, found through its 提取信息 label, must read 100 after the refresh.
        waitForText(up(shown(read, "提取信息："), R.id.ll_root), R.id.tv_get_score, "100");
        View row = up(shown(read, "我读《小王子》"), R.id.ll_root);
        // Two likes before the tap and three after it; the name line then lists three users.
        assertEquals("2", text(row, R.id.tv_zan_count));
        tap(row.findViewById(R.id.ll_zan));
        waitForText(row, R.id.tv_zan_count, "3");
        assertEquals("李小红、王小刚、张小明", text(row, R.id.tv_zan_name));
        tap(row.findViewById(R.id.rl_reply));
        ((TextView) read.findViewById(R.id.et_message)).setText("我也喜欢狐狸");
        // The comment must show right after sending.
        tap(read.findViewById(R.id.tv_send));
        shown(read, "我也喜欢狐狸");
        // Drawn again, the row keeps the comment.
        ((RecyclerView) read.findViewById(R.id.irc_readshare)).getAdapter().notifyDataSetChanged();
        // The row is redrawn and a second is idled before the comment is checked again, so the
        // comment must live in the row's data and not only in a view.
        idleFor(1000);
        shown(read, "我也喜欢狐狸");
        // The server kept both: the reloaded feed shows them.
        read.onRefresh();
        // The refresh rebuilds the rows, so the row is looked up again on each poll. The wait
        // passes once the reloaded row shows both the count 3 and the comment.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View title = find(screen(read), "我读《小王子》");
                View shown = title == null ? null : up(title, R.id.ll_root);
                return shown != null && text(shown, R.id.tv_zan_count).equals("3") && visibleText(shown).contains("我也喜欢狐狸");
            }
        });
    }

    @Test
    public void aShareWithAPhotoOfABookFromTheHistoryAppearsInTheFeed() throws Exception {
        OutsideReadActivity read = openOutsideRead(classmateMain());
        shown(read, "我读《小王子》");
        tap(read.findViewById(R.id.rl_readshare));
        final Activity write = follow();
        // Typing in the title offers the books read so far, once they have arrived.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ((TextView) write.findViewById(R.id.et_title)).setText("");
                ((TextView) write.findViewById(R.id.et_title)).setText("昆虫");
                // The title is cleared and set again on each poll so the text change fires again,
                // because the offer popup may only appear once the book history has arrived.
                PopupWindow offers = shadowOf(app()).getLatestPopupWindow();
                return offers != null && offers.isShowing();
            }
        });
        PopupWindow offers = shadowOf(app()).getLatestPopupWindow();
        RecyclerView books = (RecyclerView) offers.getContentView().findViewById(R.id.rcy);
        // Popup content isn't laid out on its own; layout gives the list a size so it creates its
        // rows before find runs.
        layout(books);
        tap(up(find(books, "读《昆虫记》有感"), R.id.ll_root));
        assertEquals("读《昆虫记》有感", text(screen(write), R.id.et_title));
        ((TextView) write.findViewById(R.id.et_read)).setText("蝉在地下住了四年。");
        // A photo from the gallery.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(write.findViewById(R.id.iv_select_pic));
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_local));
        // The gallery pick is answered by hand: a four-byte file is written to the cache and
        // returned as the result's data URI.
        ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
        File photo = new File(app().getCacheDir(), "kunchong.png");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        shadowOf(write).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        tap(write.findViewById(R.id.tv_publish));
        // Publishing closes the writer screen. The new share must then be in the feed with its
        // text and exactly one photo.
        waitFor(finished(write));
        View row = up(shown(read, "读《昆虫记》有感"), R.id.ll_root);
        assertTrue(visibleText(row).contains("蝉在地下住了四年。"));
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.ll_photo)).getAdapter().getItemCount());
        // The share is also among the notes of the book it names.
        ShareListBean notes = Api.getDefault(0, app(), "2002").getShareList(Api.getCacheControl(), AppApplication.getCode() + "",
                new GetShareListBean("tok-" + CLASSMATE, "10", "1", 2, 3)).toBlocking().first();
        assertEquals("读《昆虫记》有感", notes.data.get(0).shareContent.contentTitle);
    }

    @Test
    public void aShareOfMineShowsItsDetailTakesALikeAndACommentAndIsDeleted() throws Exception {
        // The share is seeded through the Api before login, so the personal zone lists it.
        share("我的读后感", "share/mine1.png", "share/mine2.png");
        Activity main = classmateMain();
        tap(find(screen(main), "我的"));
        tap(main.findViewById(R.id.ll_person_zone));
        final Activity zone = follow();
        tap(up(shown(zone, "我的读后感"), R.id.rl_root));
        ShareDetialActivity detail = (ShareDetialActivity) follow();
        shown(detail, "读完很感动。");
        View root = screen(detail);
        // On the user's own share, the middle image takes clicks and ll_support stays hidden.
        assertTrue(detail.findViewById(R.id.iv_middle).hasOnClickListeners());
        assertFalse(detail.findViewById(R.id.ll_support).isShown());
        tap(detail.findViewById(R.id.ll_zan));
        // One like from the logged-in classmate makes the count 1 with only that user's name.
        waitForText(root, R.id.tv_zan_count, "1");
        assertEquals("李小红", text(root, R.id.tv_zan_name));
        tap(detail.findViewById(R.id.iv_reply));
        ((TextView) detail.findViewById(R.id.et_message)).setText("再读一遍");
        tap(detail.findViewById(R.id.tv_send));
        shown(detail, "再读一遍");
        // Delete asks first. After confirming, the detail screen finishes and the zone's list
        // drops the title.
        tap(detail.findViewById(R.id.tv_delete));
        confirm();
        waitFor(finished(detail));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(screen(zone), "我的读后感") == null;
            }
        });
    }

    @Test
    public void aTappedPictureOpensInTheViewerAtItsPlace() throws Exception {
        // Two images are seeded so that the second thumbnail, child 1, can be tapped.
        share("两张照片", "share/two1.png", "share/two2.png");
        OutsideReadActivity read = openOutsideRead();
        View row = up(shown(read, "两张照片"), R.id.ll_root);
        tap(((RecyclerView) row.findViewById(R.id.ll_photo)).getChildAt(1));
        Activity viewer = follow();
        assertTrue(viewer instanceof ImageShowActivity);
        // The viewer opens at the tapped picture: the counter reads 2/2 and the zero-based pager
        // item is 1.
        assertEquals("2/2", text(screen(viewer), R.id.tv_page));
        assertEquals(1, ((ViewPager) viewer.findViewById(R.id.pic_viewpager)).getCurrentItem());
    }

    /** A share of the classmate, as the share screen sends it. */
    private static void share(String title, String... images) {
        // The blocking first() waits for the server's reply, so the share exists before any screen
        // opens. Only the title and images vary; the text and the other fields are fixed.
        Api.getDefault(0, app(), "2002").submitBookCheck(Api.getCacheControl(), AppApplication.getCode() + "",
                new SubmitReadShareBean("tok-" + CLASSMATE, title, 0, "读完很感动。", Arrays.asList(images), "", 0)).toBlocking().first();
    }
}

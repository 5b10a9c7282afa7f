package com.brileto.www.ui;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brileto.www.R;
import com.brileto.www.app.AppApplication;
import com.brileto.www.ui.feature.loveread.activity.ShareDetialActivity;
import com.brileto.www.ui.feature.outsideread.OutsideReadActivity;
import com.brileto.www.ui.feature.showphoto.ImageShowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: extracurricular reading, writing a share, a share's detail, the image viewers. */
public class SharesTest extends ReadingSteps {

    private static OutsideReadActivity openOutsideRead() throws Exception {
        Activity main = loginToMain();
        tap(main.findViewById(R.id.rl_readtask));
        return (OutsideReadActivity) follow();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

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
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((AppApplication) read.getApplication()).mData != null;
            }
        });
        read.onRefresh();
        waitForText(up(waitForText(read, "提取信息："), R.id.ll_root), R.id.tv_get_score, "100");
        View row = up(waitForText(read, "我读《小王子》"), R.id.ll_root);
        assertEquals("2", text(row, R.id.tv_zan_count));
        tap(row.findViewById(R.id.ll_zan));
        waitForText(row, R.id.tv_zan_count, "3");
        assertEquals("李小红、王小刚、张小明", text(row, R.id.tv_zan_name));
        tap(row.findViewById(R.id.rl_reply));
        ((TextView) read.findViewById(R.id.et_message)).setText("我也喜欢狐狸");
        tap(read.findViewById(R.id.tv_send));
        waitForText(read, "我也喜欢狐狸");
        // The server kept both: the reloaded feed shows them.
        read.onRefresh();
        row = up(waitForText(read, "我读《小王子》"), R.id.ll_root);
        waitForText(row, R.id.tv_zan_count, "3");
        assertTrue(visibleText(row).contains("我也喜欢狐狸"));
    }

    @Test
    public void aShareWithAPhotoOfABookFromTheHistoryAppearsInTheFeed() throws Exception {
        OutsideReadActivity read = openOutsideRead();
        waitForText(read, "我读《小王子》");
        tap(read.findViewById(R.id.rl_readshare));
        Activity write = follow();
        idleFor(100);
        // The title offers the books read so far.
        ((TextView) write.findViewById(R.id.et_title)).setText("草房");
        PopupWindow offers = shadowOf(app()).getLatestPopupWindow();
        RecyclerView books = (RecyclerView) offers.getContentView().findViewById(R.id.rcy);
        layout(books);
        tap(up(find(books, "读《草房子》有感"), R.id.ll_root));
        assertEquals("读《草房子》有感", text(root(write), R.id.et_title));
        ((TextView) write.findViewById(R.id.et_read)).setText("桑桑的童年真有趣。");
        // A photo from the gallery.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(write.findViewById(R.id.iv_select_pic));
        tap(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_local));
        ShadowActivity.IntentForResult pick = shadowOf(write).getNextStartedActivityForResult();
        File photo = new File(app().getCacheDir(), "caofangzi.png");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        shadowOf(write).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        tap(write.findViewById(R.id.tv_publish));
        waitFor(finished(write));
        View row = up(waitForText(read, "读《草房子》有感"), R.id.ll_root);
        assertTrue(visibleText(row).contains("桑桑的童年真有趣。"));
        assertEquals(1, ((RecyclerView) row.findViewById(R.id.ll_photo)).getAdapter().getItemCount());
    }

    @Test
    public void aShareOfMineShowsItsDetailTakesLikesAndCommentsAndIsDeleted() throws Exception {
        Activity main = loginToMain();
        tap(find(root(main), "我的"));
        tap(main.findViewById(R.id.ll_person_zone));
        final Activity zone = follow();
        tap(up(waitForText(zone, "我读《小王子》"), R.id.rl_root));
        ShareDetialActivity detail = (ShareDetialActivity) follow();
        waitForText(detail, "小王子和狐狸的故事让我明白了友谊的意义。");
        View root = root(detail);
        assertEquals("李小红、王小刚", text(root, R.id.tv_zan_name));
        assertTrue(visibleText(root).contains("写得真好！"));
        tap(detail.findViewById(R.id.ll_zan));
        waitForText(root, R.id.tv_zan_count, "3");
        tap(detail.findViewById(R.id.iv_reply));
        ((TextView) detail.findViewById(R.id.et_message)).setText("再读一遍");
        tap(detail.findViewById(R.id.tv_send));
        waitForText(detail, "再读一遍");
        tap(detail.findViewById(R.id.tv_delete));
        ((AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(finished(detail));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(root(zone), "我读《小王子》") == null;
            }
        });
    }

    @Test
    public void aTappedPictureOpensInTheViewer() throws Exception {
        OutsideReadActivity read = openOutsideRead();
        View row = up(waitForText(read, "我读《小王子》"), R.id.ll_root);
        RecyclerView photos = (RecyclerView) row.findViewById(R.id.ll_photo);
        tap(photos.getChildAt(0));
        Activity viewer = follow();
        assertTrue(viewer instanceof ImageShowActivity);
        assertEquals("1/1", text(root(viewer), R.id.tv_page));
        assertEquals(0, ((ViewPager) viewer.findViewById(R.id.pic_viewpager)).getCurrentItem());
    }

    private static Callable<Boolean> finished(final Activity a) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        };
    }
}

/*
 * Exercises the mine tab from the login screen onward: personal info with gender, birthday and
 * avatar changes, the reading zone and its paging, settings, parent phone binding and ticket
 * records. The avatar tests check the result on the server side, by reading the user's image key
 * through the Api client and fetching that key from the server's file store until it answers. The
 * binding test captures System.out to read the code printed for each sent SMS, and restores the
 * stream whatever happens. The settings test logs in with a second account, because it changes
 * that account's password and logs out.
 */
package com.brileto.www.ui;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.brileto.www.R;
import com.brileto.www.api.Api;
import com.brileto.www.ui.feature.camera.CameraActivity;
import com.brileto.www.ui.feature.camera.ChooseHeaderActivity;
import com.brileto.www.ui.feature.home.MineFragment;
import com.brileto.www.ui.feature.login.LoginActivity;
import com.brileto.www.ui.feature.loveread.activity.ShareDetialActivity;
import com.brileto.www.ui.feature.mine.PersonInfoActivity;
import com.brileto.www.ui.feature.mine.ReadZoneActivity;
import com.brileto.www.ui.feature.mine.bind.BindActivity;
import com.brileto.www.ui.feature.mine.changebind.ChangeBindActivity;
import com.brileto.www.ui.feature.mine.setting.ChangePwdActivity;
import com.brileto.www.ui.feature.mine.setting.FeedBackActivity;
import com.brileto.www.ui.feature.mine.setting.HelpCenterActivity;
import com.brileto.www.ui.feature.mine.setting.SettingActivity;
import com.brileto.www.ui.feature.mine.ticketrecord.TicketRecordActivity;
import com.brileto.www.ui.home.activity.PreviewActivity;
import com.brileto.www.ui.newversion.MainActivity_new;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;

import com.jaydenxiao.common.compressorutils.FileUtil;

import okio.Okio;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's screens, each job from the app's start. */
public class MineTest extends AreaTestBase {

    /** From the app's start, logged in as the seeded user, to the mine tab of the main screen. */
    private static Activity mineTab() throws Exception {
        return mineTab(USER, PASSWORD);
    }

    /**
     * Logs in through the login screen rather than a stored session, then switches to the mine tab
     * by its label.
     */
    private static Activity mineTab(String user, String password) throws Exception {
        submitLogin(openLogin(), user, password);
        Activity main = follow();
        assertTrue(main instanceof MainActivity_new);
        tap(screen(main), "我的");
        return main;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * The opened class name is the failure message; isInstance also admits subclasses, and cast
     * returns the activity typed.
     */
    private static <T extends Activity> T open(Activity from, int id, Class<T> cls) throws Exception {
        tapView(from.findViewById(id));
        Activity next = follow();
        assertTrue(next.getClass().getName(), cls.isInstance(next));
        return cls.cast(next);
    }

    @Test
    public void personInfoShowsTheUserAndChangesGenderBirthdayAndAvatar() throws Exception {
        Activity info = open(mineTab(), R.id.ll_person_info, PersonInfoActivity.class);
        waitForText(screen(info), "张小明");
        waitForText(screen(info), "三年级一班");
        tapView(info.findViewById(R.id.ll_gender));
        ListView genders = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 of the gender list is the second choice, which the screen then shows as
        // female.
        genders.performItemClick(null, 1, 1);
        waitForToast("性别修改成功");
        waitForText(screen(info), "女");
        tapView(info.findViewById(R.id.ll_birthday));
        DatePickerDialog birthday = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Month 8 is zero-based, so the picker holds the ninth month, and the screen shows it as
        // 09.
        birthday.updateDate(2011, 8, 1);
        tapView(birthday.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("生日修改成功");
        waitForText(screen(info), "2011-09-01");

        // The avatar: a photo for each of the three templates with the device's camera, then one is chosen.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapView(info.findViewById(R.id.ll_header));
        // The avatar options open in a popup window, whose camera entry leads to CameraActivity
        // with the change action.
        tapView(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera));
        Activity camera = follow();
        assertTrue(camera instanceof CameraActivity);
        assertEquals("change", camera.getIntent().getAction());
        SurfaceView preview = (SurfaceView) camera.findViewById(R.id.preview_sv);
        // Robolectric's fake holder does not create a surface on its own, so each registered
        // callback is told that the surface exists, which lets the camera preview start.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        // Three take-and-confirm rounds, one for each template; after the third round the chooser
        // opens.
        for (int i = 0; i < 3; i++) {
            tapView(camera.findViewById(R.id.take_bt));
            tapView(camera.findViewById(R.id.bt_confirm));
        }
        Activity choose = follow();
        assertTrue(choose instanceof ChooseHeaderActivity);
        Thread.sleep(1000); // a look at the photos before one is chosen: the upload names carry their second
        tapView(choose.findViewById(R.id.bt_upload));
        waitForToast("头像修改成功");
        Activity back = follow();
        assertTrue(back instanceof PersonInfoActivity);
        waitForText(screen(back), "女");
        // The centred first template is set under the name its photo was uploaded under.
        File first = new File(choose.getIntent().getStringArrayListExtra("imgUrl").get(0));
        // The stored bytes must equal the first photo after the app's own compression, not the raw
        // file.
        assertArrayEquals(Files.readAllBytes(FileUtil.compressPic(app(), first).toPath()), storedAvatar("tok-xiaoming"));
    }

    /** What the server stand-in's file store answers for the avatar address it keeps for the user. */
    private static byte[] storedAvatar(String token) throws Exception {
        // The image key comes from the user info the server now returns for this token. Resolving
        // /oss/ plus the key as an absolute path against the API base address replaces the base's
        // path.
        String key = Api.getDefault(0, app(), "2002").getUserInfo(Api.getCacheControl(), "1", token).toBlocking().first().data.imageUrl;
        final URL oss = new URL(app().getString(R.string.api_base_url)).toURI().resolve("/oss/" + key).toURL();
        // The uploads run on their own thread.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Polls until the file store answers 200, because the upload can finish after the
                // success toast.
                return ((HttpURLConnection) oss.openConnection()).getResponseCode() == 200;
            }
        });
        // Reads the whole response body as bytes with Okio.
        return Okio.buffer(Okio.source(oss.openStream())).readByteArray();
    }

    /** The first-time avatar flow (nothing in the app opens its previews, one per template): no action, so the main screen follows. */
    @Test
    public void firstAvatarPreviewedAndChosenOpensTheMainScreen() throws Exception {
        loginToMain();
        // photos grows by one entry per template, so each preview receives the list so far; after
        // the third confirm the chooser follows.
        ArrayList<String> photos = new ArrayList<>();
        for (int mould = 1; mould <= 3; mould++) {
            File photo = new File(app().getCacheDir(), "mould" + mould + ".jpg");
            // Each template gets different contents, so the stored avatar shows which one was
            // chosen.
            Files.write(photo.toPath(), ("photo " + mould).getBytes());
            photos.add(photo.getPath());
            Activity preview = start(new Intent(app(), PreviewActivity.class).putExtra("crop_url", photo.getPath())
                    .putExtra("mouldposition", mould).putStringArrayListExtra("imgUrls", photos));
            tapView(preview.findViewById(R.id.bt_confirm));
        }
        Activity choose = follow();
        assertTrue(choose instanceof ChooseHeaderActivity);
        Thread.sleep(1000);
        tapView(choose.findViewById(R.id.bt_upload));
        waitForToast("头像修改成功");
        assertTrue(follow() instanceof MainActivity_new);
        // This flow must store the raw bytes of template 1, unlike the compressed photo that the
        // camera flow above expects.
        assertArrayEquals("photo 1".getBytes(), storedAvatar("tok-xiaoming"));
    }

    @Test
    public void readingZoneListsMySharesAndOpensOne() throws Exception {
        Activity zone = open(mineTab(), R.id.ll_person_zone, ReadZoneActivity.class);
        waitForText(screen(zone), "我读《小王子》");
        tap(screen(zone), "我读《小王子》");
        Activity detail = follow();
        assertTrue(detail instanceof ShareDetialActivity);
        // The detail screen receives the share's id as a string extra.
        assertEquals("1", detail.getIntent().getStringExtra("SHAREID"));
    }

    @Test
    public void aZoneListRefreshedAfterItsEndCanLoadMoreAgain() throws Exception {
        final ReadZoneActivity zone = (ReadZoneActivity) open(mineTab(), R.id.ll_person_zone, ReadZoneActivity.class);
        final View list = zone.findViewById(R.id.irc_readzone);
        waitForText(list, "我读《小王子》");
        // The list reaches its end: the next page is empty.
        zone.onLoadMore(null);
        waitForText(list, "没有更多了");
        // After a refresh, the end marker must disappear and the first page must return, so that
        // loading more is possible again.
        zone.onRefresh();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !visibleText(list).contains("没有更多了") && visibleText(list).contains("我读《小王子》");
            }
        });
    }

    @Test
    public void settingsChangePasswordSendFeedbackHelpClearCacheAndLogOut() throws Exception {
        // Another seeded user: this test changes the password and logs out.
        Activity main = mineTab("xiaogang", "111111");
        Activity settings = open(main, R.id.ll_setting, SettingActivity.class);
        // The version label shows once the settings screen has loaded.
        waitForText(screen(settings), "1.0");

        Activity pwd = open(settings, R.id.ll_change_pwd, ChangePwdActivity.class);
        // A wrong old password with matching new ones is refused, and the screen stays open.
        type(pwd, R.id.et_pwd1, "123456");
        type(pwd, R.id.et_pwd2, "abcdef");
        type(pwd, R.id.et_pwd3, "abcdef");
        tapView(pwd.findViewById(R.id.tv_submit));
        waitForToast("原密码错误");
        assertFalse(pwd.isFinishing());
        // Only the old password is corrected; both new-password fields still hold abcdef.
        type(pwd, R.id.et_pwd1, "111111");
        tapView(pwd.findViewById(R.id.tv_submit));
        waitForToast("密码修改成功");
        assertTrue(pwd.isFinishing());

        Activity feedback = open(settings, R.id.ll_feedback, FeedBackActivity.class);
        // Submit stays disabled until some content has been typed.
        assertFalse(feedback.findViewById(R.id.tv_submit).isEnabled());
        type(feedback, R.id.et_content, "希望多一些科普书");
        tapView(feedback.findViewById(R.id.tv_submit));
        waitForToast("感谢您的反馈");
        assertTrue(feedback.isFinishing());

        Activity help = open(settings, R.id.ll_help, HelpCenterActivity.class);
        assertEquals("https://reading-app.example/ldjy-student/questions/1/index",
                shadowOf((WebView) help.findViewById(R.id.wv_help_center)).getLastLoadedUrl());

        // The tap starts bugly Beta's manual upgrade check, which tells its listener.
        final boolean[] checking = new boolean[1];
        Beta.upgradeStateListener = new UpgradeStateListener() {
            @Override
            public void onUpgrading(boolean isManual) {
                checking[0] = isManual;
            }

            @Override
            public void onUpgradeFailed(boolean isManual) {
            }

            @Override
            public void onUpgradeSuccess(boolean isManual) {
            }

            @Override
            public void onUpgradeNoVersion(boolean isManual) {
            }

            @Override
            public void onDownloadCompleted(boolean isManual) {
            }
        };
        tapView(settings.findViewById(R.id.ll_version_update));
        // The global listener is cleared right after the tap so it does not outlive this test; the
        // assertion therefore requires onUpgrading(true) to have run during the tap itself.
        Beta.upgradeStateListener = null;
        assertTrue(checking[0]);

        tapView(settings.findViewById(R.id.ll_clear_cache));
        confirm();
        // After the clear, the cache size label reads zero megabytes.
        assertEquals("0MB", ((TextView) settings.findViewById(R.id.tv_cacheSize)).getText().toString());

        tapView(settings.findViewById(R.id.ll_login_out));
        confirm();
        Activity login = follow();
        assertTrue(login instanceof LoginActivity);
        // Logging out opens the login screen and also finishes the main screen.
        assertTrue(main.isFinishing());
        // The new password opens the main screen again.
        submitLogin(login, "xiaogang", "abcdef");
        assertTrue(follow() instanceof MainActivity_new);
    }

    @Test
    public void bindParentPhoneWithSmsCodeThenChangeIt() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // Autoflush and UTF-8 keep the printed lines complete and decodable when code() reads them
        // back.
        System.setOut(new PrintStream(sms, true, "UTF-8"));
        try {
            Activity main = mineTab();
            waitForText(screen(main), "未绑定");
            Activity bind = open(main, R.id.ll_associate_parent, BindActivity.class);
            type(bind, R.id.et_phone, "13912345678");
            tapView(bind.findViewById(R.id.bt_code));
            waitForToast("验证码已发送");
            // Types a code that cannot match: 111111 if the sent code is 000000, otherwise 000000.
            type(bind, R.id.et_code, "000000".equals(code(sms, "13912345678")) ? "111111" : "000000");
            tapView(bind.findViewById(R.id.bt_ok));
            waitForToast("验证码错误");
            assertFalse(bind.isFinishing());
            // Now types the last code actually sent to this phone.
            type(bind, R.id.et_code, code(sms, "13912345678"));
            tapView(bind.findViewById(R.id.bt_ok));
            waitForToast("绑定成功");
            assertTrue(bind.isFinishing());

            // Back on the mine tab the bound phone shows, and a tap opens the change screen.
            for (Fragment tab : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                if (tab instanceof MineFragment) {
                    // The mine tab is resumed by hand so it loads the binding again; the test does
                    // not rely on the closing bind screen to trigger that.
                    tab.onResume();
                }
            }
            waitForText(screen(main), "13912345678");
            Activity change = open(main, R.id.ll_associate_parent, ChangeBindActivity.class);
            // The change screen opens with the bound number already filled in.
            assertEquals("13912345678", ((TextView) change.findViewById(R.id.et_phone)).getText().toString());
            type(change, R.id.et_phone, "13787654321");
            tapView(change.findViewById(R.id.bt_code));
            waitForToast("验证码已发送");
            type(change, R.id.et_code, code(sms, "13787654321"));
            tapView(change.findViewById(R.id.bt_ok));
            waitForToast("换绑成功");
        } finally {
            System.setOut(out);
        }
    }

    /** The last SMS code the server stand-in "sent" to phone (it logs each one). */
    private static String code(ByteArrayOutputStream sms, String phone) throws Exception {
        // Matches "to", the phone, "code" and six digits. The loop keeps the last match, so a
        // resend yields the newest code, and the method returns null if nothing was printed for
        // that phone.
        Matcher m = Pattern.compile("to " + phone + " code (\\d{6})").matcher(sms.toString("UTF-8"));
        String code = null;
        while (m.find()) {
            code = m.group(1);
        }
        return code;
    }

    @Test
    public void ticketRecordsListMyTicketsPageByPage() throws Exception {
        Activity tickets = open(mineTab(), R.id.ll_ticket_record, TicketRecordActivity.class);
        waitForText(screen(tickets), "春季阅读打卡");
        // Before any scrolling only the first page is loaded, so the last ticket's title is
        // absent.
        assertNull(find(screen(tickets), "读书征文比赛"));
        // The seeded user has eleven tickets: scrolling to the end of the first ten loads the last.
        scrollUntil(tickets.findViewById(R.id.irecyclerView), "读书征文比赛");
        assertNotNull(find(screen(tickets), "读书征文比赛"));
    }
}

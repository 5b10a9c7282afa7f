package com.brileto.www;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaydenxiao.common.baserx.RxBus;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a person would: from its launcher activity, against the server stand-in
 * (stubs/server) on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /** A user of stubs/server/seed.json. */
    protected static final String USER = "xiaoming";
    protected static final String PASSWORD = "123456";

    /**
     * Each test starts as a fresh process on a fresh install: the server stand-in back at its
     * seed, and no bus listeners left by earlier tests' screens (statics outlive a test here).
     */
    @Before
    public void startServer() throws Exception {
        server.StubServer.start(8086);
        server.StubServer.load();
        Field listeners = RxBus.class.getDeclaredField("subjects");
        listeners.setAccessible(true);
        ((Map<?, ?>) listeners.get(RxBus.getInstance())).clear();
    }

    /** Runs what a test leaves posted, such as ButterKnife's re-enabling of clicks. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what the main looper holds, then what arrives from the network, until cond holds. */
    protected static void waitFor(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** Lets the main looper's clock run, for delayed posts such as the splash's. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The manifest's launcher activity, created and resumed. */
    protected static Activity launch() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertNotNull("no launcher activity", intent);
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    protected static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The intent of the next screen of the app started, or null (permission requests skipped). */
    protected static Intent nextStarted() {
        Intent next = shadowOf(app()).getNextStartedActivity();
        while (next != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
            next = shadowOf(app()).getNextStartedActivity();
        }
        return next;
    }

    /** Waits for the next started activity and starts it. */
    protected static Activity follow() throws Exception {
        final Intent[] next = new Intent[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = nextStarted();
                return next[0] != null;
            }
        });
        return start(next[0]);
    }

    /** From the app's start to the login screen (the welcome pages were seen once). */
    protected static Activity openLogin() throws Exception {
        app().getSharedPreferences("config", 0).edit().putBoolean("FIRST_ENTER", true).commit();
        launch();
        idleFor(1000);
        return follow();
    }

    /** Fills the login form and taps the button. */
    protected static void submitLogin(Activity login, String user, String password) {
        ((TextView) login.findViewById(R.id.et_username)).setText(user);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
    }

    /** From the app's start, logged in as the seeded user: the main screen. */
    protected static Activity loginToMain() throws Exception {
        submitLogin(openLogin(), USER, PASSWORD);
        return follow();
    }

    /** The texts a person sees on the screen. */
    protected static String visibleText(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}

package com.brileto.www;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaydenxiao.common.baseapp.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import rx.Scheduler;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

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

    /** The app's server calls not yet answered: the runs of its io scheduler (RxSchedulers.io_main). */
    private static final AtomicInteger CALLS = new AtomicInteger();

    static {
        final ExecutorService pool = Executors.newCachedThreadPool();
        final Scheduler io = Schedulers.from(new Executor() {
            @Override
            public void execute(final Runnable run) {
                CALLS.incrementAndGet();
                pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            run.run();
                        } finally {
                            CALLS.decrementAndGet();
                        }
                    }
                });
            }
        });
        RxJavaHooks.setOnIOScheduler(new Func1<Scheduler, Scheduler>() {
            @Override
            public Scheduler call(Scheduler scheduler) {
                return io;
            }
        });
    }

    /** Each test starts as a fresh install does: the server stand-in back at its seed. */
    @Before
    public void startServer() throws Exception {
        server.StubServer.start(8086);
        server.StubServer.load();
    }

    /**
     * Ends the test as leaving the app would: once the replies are in, every screen still open is
     * closed, so its bus listeners, requests and players don't answer the next test (statics
     * outlive a test here); then runs what is left posted, such as ButterKnife's re-enabling of clicks.
     */
    @After
    public void closeScreens() throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return true;
            }
        });
        Activity a;
        while ((a = AppManager.getAppManager().currentActivity()) != null) {
            AppManager.getAppManager().removeActivity(a);
            if (!a.isDestroyed()) {
                ReflectionHelpers.callInstanceMethod(Activity.class, a, "performDestroy");
            }
        }
        idle();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs what the main looper holds. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs what the main looper holds, then what arrives from the server, until cond holds with
     * every server call answered: a reply still on its way would change the screen after the check.
     */
    protected static void waitFor(Callable<Boolean> cond) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (CALLS.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle() && cond.call()) {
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
        return loginToMain(USER, PASSWORD);
    }

    protected static Activity loginToMain(String user, String password) throws Exception {
        submitLogin(openLogin(), user, password);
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

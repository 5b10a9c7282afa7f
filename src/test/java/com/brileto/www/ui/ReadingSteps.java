package com.brileto.www.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileto.www.AppTestBase;

import com.jaydenxiao.common.baseapp.AppManager;

import org.junit.After;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

/**
 * Steps the reading-share, homework and Chinese-class tests share: find a shown text, wait for it,
 * tap a view. The screen is tall, so the lists lay out all their rows.
 */
@Config(qualifiers = "w400dp-h2400dp")
public abstract class ReadingSteps extends AppTestBase {
    /** The seeded classmate whose data the writing tests change, so the seeded user's stays as seeded. */
    protected static final String CLASSMATE = "xiaohong";

    /** From the app's start, logged in as the classmate: the main screen. */
    protected static Activity classmateMain() throws Exception {
        submitLogin(openLogin(), CLASSMATE, "654321");
        return follow();
    }

    /** The shown TextView whose text is exactly s, or null. */
    protected static TextView find(View root, String s) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = find(((ViewGroup) root).getChildAt(i), s);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** Waits until the screen shows the text s (exactly, in one view) and returns that view. */
    protected static TextView waitForText(final Activity activity, final String s) throws Exception {
        final TextView[] found = new TextView[1];
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                found[0] = find(root(activity), s);
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Lays a view out at a phone's size, so a list in a popup window creates its rows. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The nearest ancestor of v (or v) with the given id: the row a text sits in. */
    protected static View up(View v, int id) {
        while (v != null && v.getId() != id) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The list row (a RecyclerView's child) v sits in. */
    protected static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /**
     * Closes the screens the test opened, as leaving the app would: their listeners on the
     * process-wide RxBus and players would otherwise also answer the next test's events.
     */
    @After
    public void closeScreens() {
        Activity a;
        while ((a = AppManager.getAppManager().currentActivity()) != null) {
            AppManager.getAppManager().removeActivity(a);
            if (!a.isDestroyed()) {
                ReflectionHelpers.callInstanceMethod(Activity.class, a, "performDestroy");
            }
        }
    }

    protected static void tap(View v) {
        v.performClick();
        idleFor(0);
    }
}

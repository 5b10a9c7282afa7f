package com.brileto.www.ui;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jaydenxiao.common.baseapp.AppManager;

import org.junit.After;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * Steps the reading-share, homework and Chinese-class tests share. The screen is tall, so the
 * lists lay out all their rows.
 */
@Config(qualifiers = "w400dp-h2400dp")
public abstract class ReadingSteps extends AreaTestBase {
    /** The seeded classmate whose data the writing tests change, so the seeded user's stays as seeded. */
    protected static final String CLASSMATE = "xiaohong";

    /** From the app's start, logged in as the classmate: the main screen. */
    protected static Activity classmateMain() throws Exception {
        submitLogin(openLogin(), CLASSMATE, "654321");
        return follow();
    }

    /** Waits until the screen shows the text s (exactly, in one view) and returns that view. */
    protected static View shown(Activity activity, String s) throws Exception {
        waitForText(screen(activity), s);
        return find(screen(activity), s);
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

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static void tap(View v) {
        v.performClick();
        idleFor(0);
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
}

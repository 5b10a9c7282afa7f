package com.brileto.www.ui;

import android.app.Activity;
import android.view.View;

import org.robolectric.annotation.Config;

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
        return loginToMain(CLASSMATE, "654321");
    }

    /** Waits until the screen shows the text s (exactly, in one view) and returns that view. */
    protected static View shown(Activity activity, String s) throws Exception {
        return waitForText(screen(activity), s);
    }

    /** Lays a view out at a phone's size, so a list in a popup window creates its rows. */
    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}

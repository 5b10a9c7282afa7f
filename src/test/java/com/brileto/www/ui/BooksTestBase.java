package com.brileto.www.ui;

import android.os.Looper;
import android.view.View;

import com.jaydenxiao.common.baserx.RxBus;

import org.junit.AfterClass;
import org.junit.Before;

import java.lang.reflect.Field;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** The books and reading-task tests: each starts from the seeded server state. */
public abstract class BooksTestBase extends AreaTestBase {

    /**
     * The seeded server state and no bus listeners left by earlier tests' screens (as in a fresh
     * process), before each test and for the tests that follow.
     */
    @Before
    public void freshStart() throws Exception {
        fresh();
    }

    @AfterClass
    public static void fresh() throws Exception {
        server.StubServer.stop();
        startServer();
        Field listeners = RxBus.class.getDeclaredField("subjects");
        listeners.setAccessible(true);
        ((Map<?, ?>) listeners.get(RxBus.getInstance())).clear();
    }

    /** Taps the tab (of a TabLayout) that shows text. */
    protected static void tapTab(View root, String text) throws Exception {
        waitForText(root, text);
        ((View) find(root, text).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }
}

package com.brileto.www.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brileto.www.AppTestBase;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Finding and tapping what a person sees, for the area tests. */
public abstract class AreaTestBase extends AppTestBase {

    /** The shown view whose text is exactly text, or null. */
    protected static View find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits until root shows the text and returns the view showing it. */
    protected static View waitForText(final View root, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return find(root, text) != null;
            }
        });
        return find(root, text);
    }

    /** Scrolls the list down as a finger would, until it shows text: its next page has come. */
    protected static void scrollUntil(final View list, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ((RecyclerView) list).scrollBy(0, 100000);
                return visibleText(list).contains(text);
            }
        });
    }

    protected static View screen(Activity activity) {
        return activity.getWindow().getDecorView();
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

    /** Waits for the text under root and taps it (or the nearest clickable view holding it). */
    protected static void tap(View root, String text) throws Exception {
        View v = waitForText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** A tap, then the looper: the bound click listeners ignore a second tap until it has run. */
    protected static void tap(View v) {
        v.performClick();
        idle();
    }

    protected static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    protected static void tapView(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }

    /** Taps the positive button of the dialog just shown (the app's AlertDialogs are appcompat ones). */
    protected static void confirm() {
        idle();
        AlertDialog alert = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && d.isShowing()) {
                alert = (AlertDialog) d;
            }
        }
        tap(alert.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    protected static void waitForToast(final String text) throws Exception {
        try {
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return text.equals(ShadowToast.getTextOfLatestToast());
                }
            });
        } catch (AssertionError e) {
            throw new AssertionError("toast \"" + text + "\", last shown \"" + ShadowToast.getTextOfLatestToast() + "\"");
        }
    }

    /** Taps the tab (of a TabLayout) that shows text. */
    protected static void tapTab(View root, String text) throws Exception {
        tap((View) waitForText(root, text).getParent());
    }

    /** The content of the popup window shown last. */
    protected static View popup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** Records a short clip in the recorder popup shown last: start, a moment, done. */
    protected static void recordInPopup() throws Exception {
        View recorder = popup();
        tap(recorder, "点击开始录音");
        Thread.sleep(300);
        tap(recorder, "录音中，点击完成");
    }

    protected static void waitShown(final View view) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.isShown();
            }
        });
    }

    protected static Callable<Boolean> finished(final Activity a) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return a.isFinishing();
            }
        };
    }
}

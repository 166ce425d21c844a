/*
 * Wraps the local API server and the Robolectric calls that the tests share. waitFor polls by
 * draining the main looper so that finished request callbacks run, checking the condition, and
 * sleeping 20 ms between tries. scrollToEnd forces a layout at the last row before sending an idle
 * event, so AutoLoadListener sees the last position as visible.
 */
package com.norlalio.leyou;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import wzta.StubServer;

/**
 * Test helpers: start the stand-in web API, wait for the app's requests to come back, scroll a
 * list to its end and read the activity started last.
 */
final class Stub {
    static void start() throws Exception {
        StubServer.start();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // The deadline is 10000 ms from now and is checked after each try, so a condition that
        // holds on the last try still passes.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs whatever has been posted to the main thread, such as completed request
            // callbacks, before the condition is checked.
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the stub's answer");
            }
            // The pause lets background request threads make progress between looper passes.
            Thread.sleep(20);
        }
    }

    /** Brings the last item into view and stops scrolling there, as a user's fling would. */
    static void scrollToEnd(AbsListView list) {
        // setSelection takes effect only on the next layout pass, so measure and layout are run at
        // the current size to make getLastVisiblePosition report the last row.
        list.setSelection(list.getCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        // Reads back the listener the activity installed and calls it, rather than creating a new
        // one.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    static Intent next() {
        // Takes the oldest started intent not yet read, or null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}

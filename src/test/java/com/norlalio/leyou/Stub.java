package com.norlalio.leyou;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.util.concurrent.Callable;

import wzta.StubServer;

/**
 * Test helper: starts the stand-in web API and waits for the app's requests to come back.
 */
final class Stub {
    static void start() throws Exception {
        StubServer.start();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the stub's answer");
            }
            Thread.sleep(20);
        }
    }
}

package xs.weishuitang.book;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import xs.weishuitang.book.base.BaseApplication;

/** Shared by the tests: waits for an answer of the backend stand-in to reach the main thread. */
public final class TestSupport {
    private TestSupport() {
    }

    /** Starts the backend stand-in and forgets what earlier tests stored (the preferences helper outlives one test's application). */
    public static BackendServer startFresh() throws IOException {
        BaseApplication.getSharedHelper().removeClear();
        return BackendServer.start();
    }

    /** Waits while the main looper runs what is due, without moving the clock. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits while the main looper runs, moving the clock 20 ms a step. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}

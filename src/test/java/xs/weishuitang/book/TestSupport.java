package xs.weishuitang.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import xs.weishuitang.book.activity.LoginActivity;
import xs.weishuitang.book.adapter.ComicDetailsAdapter;
import xs.weishuitang.book.base.BaseApplication;

/** Shared by the tests: waits for an answer of the backend stand-in to reach the main thread. */
public final class TestSupport {
    /**
     * Static helpers only.
     */
    private TestSupport() {
    }

    /** Starts the backend stand-in and forgets what earlier tests stored (the preferences helper outlives one test's application). */
    public static BackendServer startFresh() throws IOException {
        BaseApplication.getSharedHelper().removeClear();
        return BackendServer.start();
    }

    /** Waits while the main looper runs what is due, without moving the clock. */
    public static void waitFor(BooleanSupplier condition) {
        // Ten seconds of wall time. idle() never advances the looper clock, so a condition that
        // needs a delayed message needs the other overload.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            // Checked after idling, so the looper always runs at least once, even if the condition
            // already held.
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                // The real-time sleep lets background threads deliver server answers to the
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits while the main looper runs, moving the clock 20 ms a step. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // Checked before idling, so an already-true condition returns without running the looper.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // About 1000 steps at most fit in 10 s, so the looper clock can move up to about 20 s
            // while waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in as the data.json user. */
    public static void login() {
        login("token-1001");
    }

    public static void login(String token) {
        BaseApplication.getSharedHelper().saveUsertoken(token);
    }

    /** Logs in as the data.json user on the login screen that a login prompt opened. */
    public static void logInOn(Intent loginScreen) {
        // Fails on the class first, so a prompt that opened another screen is reported plainly.
        assertEquals(LoginActivity.class.getName(), loginScreen.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginScreen).setup().get();
        ((TextView) login.findViewById(R.id.edit_input_phone)).setText("13800000001");
        ((TextView) login.findViewById(R.id.edit_input_pwd)).setText("123456");
        click(login, R.id.btn_login_bottom);
    }

    /** MainActivity opened at a bottom tab ("tabIndex"). */
    public static ActivityController<MainActivity> mainTab(String tabIndex) {
        // The tab index travels as a string extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabIndex", tabIndex);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** The view of the tab's page at index, once it is created (tabs whose fragment pages by viewpager_bookshelf). */
    public static View page(MainActivity main, int index) {
        // Only tabs whose fragment has viewpager_bookshelf work here; any other tab fails on a
        // null pager.
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        ViewPager pager = tab.getView().findViewById(R.id.viewpager_bookshelf);
        Fragment page = ((ComicDetailsAdapter) pager.getAdapter()).getItem(index);
        // getItem returns the page fragment at once; its view exists only after the pager attaches
        // it.
        waitFor("page " + index, () -> page.getView() != null);
        return page.getView();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static String text(Dialog dialog, int id) {
        return text(dialog.getWindow().getDecorView(), id);
    }

    /** Rows of a RecyclerView's adapter, 0 while it has none. */
    public static int count(View root, int recyclerId) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) root.findViewById(recyclerId)).getAdapter();
        // A list with no adapter yet counts as empty.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public static int count(Activity activity, int recyclerId) {
        return count(activity.getWindow().getDecorView(), recyclerId);
    }

    /** Idles first: ButterKnife drops a click that comes before the looper re-enables clicks. */
    public static void click(View root, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a view; ButterKnife's bindings take one click per looper turn, so the looper runs after it. */
    public static void click(Activity activity, int id) {
        // No idle before the click, unlike the View overload.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The next activity started from anywhere in the app. */
    public static Intent nextStarted() {
        // Runs posted work first so a start triggered by a click is recorded. Reading from the
        // application shadow sees starts made from any activity. Each call consumes the intent it
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Launches the activity the given one started next, after checking its class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Sees only starts made by this activity, and consumes the one it returns.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}

/*
 * Runs the app's launch path end to end: it gets the launch intent from the package manager,
 * follows one hop to whatever that activity starts, and idles the main looper for a fixed time so
 * loads can finish. It then dumps the view tree and draws it. NATIVE graphics mode is what lets
 * decor.draw produce real pixels for the PNG.
 */
package xs.weishuitang.book;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.BackendServer;

/**
 * The start command (README), not a regular test: brings the backend stand-in up, launches the
 * manifest's launcher activity, follows it to the screen it opens, prints that screen's view tree
 * and saves a screenshot (target/screenshots/launcher.png, or -Dscreenshot=...).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherRun {

    @Before
    public void startServer() throws Exception {
        BackendServer.start();
    }

    @After
    public void stopServer() {
        BackendServer.stop();
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        Activity activity = start(intent);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Only one hop is followed; a screen opened by the second activity is not reached.
        if (next != null) {
            activity = start(next);
        }
        // Three seconds of idling in 50 ms steps gives background loads time to post their
        // results; a single idle would only run what is already queued.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("activity: " + activity.getClass().getName());
        dump(decor, "");
        // createBitmap throws when either size is zero, so the decor view must already be laid out
        // by setup.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("screenshot", "target/screenshots/launcher.png"));
        // Using the absolute form guarantees a parent directory even for a bare name such as
        // -Dscreenshot=shot.png, where the relative getParentFile would be null.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    /**
     * Resolves the class from the intent's component name, so any activity can be started. setup
     * runs it through create, start and resume, and the idle flushes whatever those steps queued.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void dump(View v, String indent) {
        // Views that are INVISIBLE or GONE are skipped together with their whole subtree. Each
        // level indents by two more spaces, and text views add their text in quotes.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + text);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), indent + "  ");
            }
        }
    }
}

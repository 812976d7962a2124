package xs.weishuitang.book;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import server.BackendServer;
import xs.weishuitang.book.activity.BookHistoryActivity;
import xs.weishuitang.book.base.BaseApplication;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShelfShotTmp {
    static void idle() throws Exception {
        long end = System.currentTimeMillis() + 2500;
        while (System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50); }
    }
    static void shot(Activity a, String name) throws Exception {
        View decor = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(b));
        try (FileOutputStream f = new FileOutputStream("/tmp/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, f); }
    }
    @Test
    public void shots() throws Exception {
        BackendServer.start();
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabIndex", "0");
        MainActivity m = Robolectric.buildActivity(MainActivity.class, i).setup().get();
        idle();
        shot(m, "shelf-tab");
        m.findViewById(R.id.manager_text_view).performClick();
        idle();
        shot(m, "shelf-edit");
        BookHistoryActivity h = Robolectric.buildActivity(BookHistoryActivity.class).setup().get();
        idle();
        shot(h, "shelf-history");
        BackendServer.stop();
    }
}

/*
 * Feeds opened-notification broadcasts to MyJPushMessageReceiver and checks which activity it
 * starts on the application. The extras JSON picks the target through its page field and, for
 * books, through book_id, book_number and book_type.
 */
package xs.weishuitang.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import xs.weishuitang.book.activity.ComicReadContentActivity;
import xs.weishuitang.book.activity.FictionReadContentActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.activity.min.WelfareCenterActivity;
import xs.weishuitang.book.jpush.MyJPushMessageReceiver;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Returns the intent the receiver started, or null when it started nothing.
     */
    private Intent open(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // the fiction branch ignores a second open within two seconds of the last (a static time
        // that earlier tests may have set)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        new MyJPushMessageReceiver().onReceive(app,
                new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, extras));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void notificationOpensThePageItsExtrasName() {
        // Page 1 opens a reader chosen by book_type, passing book_number as the number extra: type
        // 1 opens the novel reader and type 2 the comic reader.
        Intent fiction = open("{\"page\":\"1\",\"book_id\":\"1\",\"book_number\":\"2\",\"book_type\":\"1\"}");
        assertEquals(FictionReadContentActivity.class.getName(), fiction.getComponent().getClassName());
        assertEquals("1", fiction.getStringExtra("book_id"));
        assertEquals("2", fiction.getStringExtra("number"));

        Intent comic = open("{\"page\":\"1\",\"book_id\":\"4\",\"book_number\":\"1\",\"book_type\":\"2\"}");
        assertEquals(ComicReadContentActivity.class.getName(), comic.getComponent().getClassName());

        // Page 2 opens the detail screen with the book id.
        Intent detail = open("{\"page\":\"2\",\"book_id\":\"3\",\"book_number\":\"1\"}");
        assertEquals(FictionAndComicDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("book_id"));

        // Page 6 opens MainActivity with tabIndex "3"; page 9 opens the welfare center.
        Intent tab = open("{\"page\":\"6\"}");
        assertEquals(MainActivity.class.getName(), tab.getComponent().getClassName());
        assertEquals("3", tab.getStringExtra("tabIndex"));

        Intent welfare = open("{\"page\":\"9\"}");
        assertEquals(WelfareCenterActivity.class.getName(), welfare.getComponent().getClassName());
    }

    @Test
    public void notificationWithoutExtrasOpensNothing() {
        // Empty extras make the receiver start nothing.
        assertNull(open(""));
    }
}

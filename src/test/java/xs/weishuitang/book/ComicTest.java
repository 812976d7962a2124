/*
 * Robolectric tests for the comic reader and the screens around it, run against a BackendServer
 * from TestSupport.startFresh, with the session logged out and no saved reading position for books
 * 4 and 5. Each test opens ComicReadContentActivity directly through reader or from the detail
 * page or shelf. It waits with waitForChapter until the chapter title and page list match, then
 * taps controls and checks a toast, the next started intent, or the server's own user record via
 * user(). Tests needing a login save token-1001 first, and coin, shelf and bought checks read
 * server data, so they reflect what the backend did.
 */
package xs.weishuitang.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static xs.weishuitang.book.TestSupport.click;
import static xs.weishuitang.book.TestSupport.nextStarted;
import static xs.weishuitang.book.TestSupport.text;
import static xs.weishuitang.book.TestSupport.waitFor;
import static xs.weishuitang.book.TestSupport.waitToast;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import server.BackendServer;
import xs.weishuitang.book.activity.BookReportActivity;
import xs.weishuitang.book.activity.ComicReadContentActivity;
import xs.weishuitang.book.activity.FictionAndComicDetailsTableActivity;
import xs.weishuitang.book.activity.ToCommentActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.activity.min.RechargeActivity;
import xs.weishuitang.book.adapter.ComicDetailsAdapter;
import xs.weishuitang.book.adapter.ComicReadAdapter;
import xs.weishuitang.book.base.BaseApplication;

/** Comic reader (issue 7): pages, controls, shelf update marks, locked chapters and tips. */
@RunWith(RobolectricTestRunner.class)
public class ComicTest {
    /**
     * Kept to read and edit the backend's JSON: users, their coins and shelf, and rewards.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startFresh();
        // An empty token starts each test logged out; tests that need an account save token-1001
        // themselves.
        BaseApplication.getSharedHelper().saveUsertoken("");
        for (String id : new String[]{"4", "5"}) {
            // Clearing saved progress for both comics keeps any position stored by an earlier test
            // from carrying over.
            BaseApplication.getSharedHelper().savaBookReadingschedule(id, "");
        }
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The reader as the push receiver and the detail page start it. */
    private static ComicReadContentActivity reader(String bookId, String number) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComicReadContentActivity.class)
                .putExtra("book_id", bookId).putExtra("number", number);
        return Robolectric.buildActivity(ComicReadContentActivity.class, intent).setup().get();
    }

    private static List<String> pages(ComicReadContentActivity reader) {
        // Returns the adapter's page list, which the recharge test uses to see that no page was
        // loaded.
        return ((ComicReadAdapter) ((RecyclerView) reader.findViewById(R.id.recycler_comic_content)).getAdapter()).getDataList();
    }

    private static void waitForChapter(ComicReadContentActivity reader, String title, int pageCount) {
        // Title and page count must hold in the same check, so a new title shown before its pages
        // arrive does not pass early.
        waitFor(title, () -> title.equals(text(reader.getWindow().getDecorView(), R.id.text_comic_content_chapter_title))
                && pages(reader).size() == pageCount);
    }

    private JSONObject user() {
        // Reads the first user straight from server data, so assertions see the backend's record
        // and not the screen.
        return server.data().getJSONArray("users").getJSONObject(0);
    }

    @Test
    public void readsAChapterFromTheDetailPageAndPullsToTheNeighbours() throws Exception {
        Intent details = new Intent(RuntimeEnvironment.getApplication(), FictionAndComicDetailsActivity.class)
                .putExtra("book_id", "5").putExtra("type", "2");
        FictionAndComicDetailsActivity page = Robolectric.buildActivity(FictionAndComicDetailsActivity.class, details).setup().get();
        // Book 5 with type "2"; the read button is expected to start the comic reader.
        page.findViewById(R.id.tv_detail_read).performClick();
        Intent started = nextStarted();
        assertEquals(ComicReadContentActivity.class.getName(), started.getComponent().getClassName());
        ComicReadContentActivity reader = Robolectric.buildActivity(ComicReadContentActivity.class, started).setup().get();
        waitForChapter(reader, "第1话 店长", 1);

        SmartRefreshLayout refresh = reader.findViewById(R.id.smart_refresh_layout);
        // Loading more moves to chapter 2, whose list must hold 3 pages, and the saved read number
        // follows to 2.
        refresh.autoLoadMore();
        waitForChapter(reader, "第2话 雨天", 3);
        assertEquals(2, FictionAndComicDetailsActivity.getReadNumber("5"));
        // A second load past the last chapter only raises a toast.
        refresh.autoLoadMore();
        waitToast("已经是最新一话了");
        // Pulling down goes back to chapter 1 and the read number drops to 1 again.
        refresh.autoRefresh();
        waitForChapter(reader, "第1话 店长", 1);
        assertEquals(1, FictionAndComicDetailsActivity.getReadNumber("5"));
    }

    @Test
    public void controlsCollectChaseAndOpenTheirScreens() {
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        ComicReadContentActivity reader = reader("4", "1");
        View root = reader.getWindow().getDecorView();
        waitForChapter(reader, "第1话 木剑", 2);
        // Book 4 starts on this user's shelf, so the collect label first shows the collected text.
        waitFor("collected state", () -> "已收藏".equals(text(root, R.id.icon_comic_bottom_collect_text)));
        assertEquals("云上剑仙", text(root, R.id.text_main_title_center));

        // Collect toggles it off and removes 4 from the server shelf; the chase button then puts
        // it back and selects the icon.
        click(reader, R.id.linear_comic_bottom_collect);
        waitFor("removed", () -> "收藏".equals(text(root, R.id.icon_comic_bottom_collect_text)));
        assertFalse(user().getJSONArray("shelf").contains("4"));
        click(reader, R.id.linear_chasing_books);
        waitFor("chased", () -> root.findViewById(R.id.icon_comic_bottom_collect).isSelected());
        assertTrue(user().getJSONArray("shelf").contains("4"));

        // Going back from chapter 1 only raises a toast.
        click(reader, R.id.linear_comic_bottom_on);
        waitToast("已经是第一话了");

        // Parallel arrays: each button must start its matching screen carrying book_id 4.
        int[] ids = {R.id.linear_comic_bottom_comments, R.id.linear_chasing_report, R.id.linear_images_top_left_book};
        Class<?>[] targets = {ToCommentActivity.class, BookReportActivity.class, FictionAndComicDetailsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(reader, ids[i]);
            Intent intent = nextStarted();
            assertEquals(targets[i].getName(), intent.getComponent().getClassName());
            assertEquals("4", intent.getStringExtra("book_id"));
        }

        RecyclerView alsoLike = reader.findViewById(R.id.recycler_comic_also_like);
        // The also-like list holds one entry, which opens the detail page of book 5.
        waitFor("may also like", () -> alsoLike.getChildCount() == 1);
        alsoLike.getChildAt(0).performClick();
        Intent like = nextStarted();
        assertEquals(FictionAndComicDetailsActivity.class.getName(), like.getComponent().getClassName());
        assertEquals("5", like.getStringExtra("book_id"));

        // The contents button passes the book under the key bookid and the current chapter as an
        // int extra, and finishes the reader.
        click(reader, R.id.linear_comic_bottom_table);
        Intent table = nextStarted();
        assertEquals(FictionAndComicDetailsTableActivity.class.getName(), table.getComponent().getClassName());
        assertEquals("4", table.getStringExtra("bookid"));
        assertEquals(1, table.getIntExtra("number", 0));
        assertTrue(reader.isFinishing());

        // A fresh reader is needed because the previous one is finishing.
        ComicReadContentActivity again = reader("4", "1");
        waitForChapter(again, "第1话 木剑", 2);
        click(again, R.id.linear_images_comic_back_hall);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(again.isFinishing());
    }

    @Test
    public void shelfMarksAnUpdatedComicUntilItIsOpened() {
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        // Book 4 is stored with 1 chapter and update state false before the shelf loads; the test
        // expects the first row to show the red dot and the second not.
        BaseApplication.getSharedHelper().savaBookTotalChapter("4", 1);
        BaseApplication.getSharedHelper().savaBookShelfBookUpdateState("4", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tabIndex", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Tab 0 hosts the bookshelf fragment, and page 0 of its pager holds the collected books.
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        ViewPager pager = home.getView().findViewById(R.id.viewpager_bookshelf);
        Fragment collect = ((ComicDetailsAdapter) pager.getAdapter()).getItem(0);
        // The pager creates its page view later, so the test waits for it before looking up the
        // list.
        waitFor("shelf page", () -> collect.getView() != null);
        RecyclerView shelf = collect.getView().findViewById(R.id.recycler_bookshelf_collect);
        waitFor("update mark", () -> shelf.getChildCount() > 1
                && shelf.getChildAt(0).findViewById(R.id.images_book_shelf_dot_red).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, shelf.getChildAt(1).findViewById(R.id.images_book_shelf_dot_red).getVisibility());

        shelf.getChildAt(0).performClick();
        Intent started = nextStarted();
        assertEquals(ComicReadContentActivity.class.getName(), started.getComponent().getClassName());
        ComicReadContentActivity reader = Robolectric.buildActivity(ComicReadContentActivity.class, started).setup().get();
        waitForChapter(reader, "第1话 木剑", 2);
        // Opening the comic leaves the update state false and records the new total of 2 chapters.
        assertFalse(BaseApplication.getSharedHelper().getBookShelfBookUpdateState("4"));
        assertEquals(2, BaseApplication.getSharedHelper().getBookTotalChapter("4"));
    }

    @Test
    public void lockedChapterOpensAfterAutoBuyWhenCoinsSuffice() {
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        ComicReadContentActivity reader = reader("4", "1");
        waitForChapter(reader, "第1话 木剑", 2);
        // The next chapter is locked, so an AlertDialog appears whose positive button offers to
        // buy and read it.
        click(reader, R.id.linear_comic_bottom_last);
        waitFor("the lock dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("自动购买并阅读", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // With 100 coins the purchase succeeds: the balance drops to 80, so the chapter costs 20,
        // and id 402 is recorded as bought.
        assertEquals(100, user().getIntValue("coin"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForChapter(reader, "第2话 灵猫", 1);
        assertEquals(80, user().getIntValue("coin"));
        assertTrue(user().getJSONArray("bought").contains("402"));
    }

    @Test
    public void lockedChapterSendsToRechargeWhenCoinsAreShort() {
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        // 10 coins is below the 20 that chapter 2 cost in the auto-buy test, so the dialog's
        // positive button leads to recharge instead.
        user().put("coin", 10);
        ComicReadContentActivity reader = reader("4", "2");
        waitFor("the lock dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("去充值", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent recharge = nextStarted();
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("4", recharge.getStringExtra("book_id"));
        // Going to recharge leaves the locked chapter unloaded and the balance unchanged.
        assertTrue(pages(reader).isEmpty());
        assertEquals(10, user().getIntValue("coin"));
    }

    @Test
    public void tipSpendsCoinsAndFailsWhenShort() {
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        ComicReadContentActivity reader = reader("5", "1");
        waitForChapter(reader, "第1话 店长", 1);
        RecyclerView amounts = reader.findViewById(R.id.recycler_comic_reward);
        // Four tip amounts are listed; the first tap takes the balance to 0 and adds one reward on
        // the server.
        waitFor("tip amounts", () -> amounts.getChildCount() == 4);
        amounts.getChildAt(0).performClick();
        waitToast("打赏成功");
        assertEquals(0, user().getIntValue("coin"));
        assertEquals(1, server.data().getJSONArray("rewards").size());

        // A second identical tip finds no coins: no reward is added and the recharge screen opens
        // with book_id 5.
        amounts.getChildAt(0).performClick();
        waitToast("书币不足，请先充值");
        assertEquals(1, server.data().getJSONArray("rewards").size());
        Intent charge = nextStarted();
        assertEquals(RechargeActivity.class.getName(), charge.getComponent().getClassName());
        assertEquals("5", charge.getStringExtra("book_id"));
    }
}

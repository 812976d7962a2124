/*
 * Robolectric tests that drive the bookshelf screens of MainActivity, MainThreeHomeFragment and
 * BookHistoryActivity against a backend started fresh before each test and stopped after it. Each
 * test opens a screen and waits through TestSupport until the asynchronous answers reach the main
 * thread. It then clicks rows and buttons and checks the shown text, the intents started, the
 * stored preferences, and the backend's own data read through user(). Edit-mode deletion always
 * runs the same steps in deleteAll: toggle edit, select all, delete, confirm the dialog, then let
 * the looper settle.
 */
package xs.weishuitang.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xs.weishuitang.book.TestSupport.count;
import static xs.weishuitang.book.TestSupport.mainTab;
import static xs.weishuitang.book.TestSupport.nextStarted;
import static xs.weishuitang.book.TestSupport.page;
import static xs.weishuitang.book.TestSupport.text;
import static xs.weishuitang.book.TestSupport.waitFor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import server.BackendServer;
import xs.weishuitang.book.activity.BookHistoryActivity;
import xs.weishuitang.book.activity.FictionReadContentActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.adapter.ComicDetailsAdapter;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.entitty.DownloadedBookInfo;
import xs.weishuitang.book.fragment.MainThreeHomeFragment;

/** Bookshelf tab (issue 9): shelf, edit/delete, recommendations, history, downloads; stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ShelfTest {
    /**
     * Handle to the backend started for this test; user() reads its live data, so assertions see
     * what a request changed on the server side.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // startFresh clears the preferences kept from earlier tests before the backend starts, so
        // no stored book state carries over between tests.
        server = TestSupport.startFresh();
        // Logged in by default; the logged-out and expired-login tests overwrite this token before
        // opening any screen.
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        // Gives each book id the tests touch zero total chapters, no update flag and an empty
        // reading schedule, so the update mark and the progress label start from known values. The
        // first test raises book 1's chapter count above this baseline.
        for (String id : new String[]{"1", "2", "4"}) {
            BaseApplication.getSharedHelper().savaBookTotalChapter(id, 0);
            BaseApplication.getSharedHelper().savaBookShelfBookUpdateState(id, false);
            BaseApplication.getSharedHelper().savaBookReadingschedule(id, "");
        }
    }

    @After
    public void tearDown() {
        // The server is stopped through a static call, so each test's setUp has to start a new
        // one.
        BackendServer.stop();
    }

    /**
     * Returns the laid-out child view at index, waiting until the RecyclerView has more than index
     * children. count() only reports adapter items, which can exist before layout has created
     * their views; for index 1 the wait ends once two children are attached.
     */
    private static View row(View root, int recyclerId, int index) {
        RecyclerView recycler = root.findViewById(recyclerId);
        waitFor("row " + index, () -> recycler.getChildCount() > index);
        return recycler.getChildAt(index);
    }

    /** Lets pending layout passes and dialog button messages run. */
    private static void settle() {
        // Advances the main looper's clock by 100 ms rather than only running what is already due,
        // so delayed posts run as well.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * The first user's array under key, such as "shelf" or "history", read straight from the
     * backend data after the app's requests have changed it.
     */
    private JSONArray user(String key) {
        return server.data().getJSONArray("users").getJSONObject(0).getJSONArray(key);
    }

    /** Edit mode, select all, delete, confirm. */
    private static void deleteAll(View root) {
        // The same button and ids exist on the shelf page and in BookHistoryActivity, so this
        // helper works with either root. The bottom bar being visible proves edit mode started
        // before the selection clicks.
        root.findViewById(R.id.manager_text_view).performClick();
        assertEquals(View.VISIBLE, root.findViewById(R.id.relative_book_shelf_bottom).getVisibility());
        root.findViewById(R.id.linear_select_book_shelf_all).performClick();
        root.findViewById(R.id.linear_select_book_shelf_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // The latest dialog is the delete confirmation just opened by the delete click; its
        // positive button carries out the removal.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    @Test
    public void shelfListsMyBooksWithUpdateMarkAndOpensTheReader() {
        // Total chapters of 1 against the baseline of 0 makes book 1 count as updated once the
        // shelf loads its data.
        BaseApplication.getSharedHelper().savaBookTotalChapter("1", 1);
        View shelf = page(mainTab("0").get(), 0);
        // Three adapter items: the two books on the user's shelf plus the trailing footer row.
        waitFor("two books and the footer", () -> count(shelf, R.id.recycler_bookshelf_collect) == 3);
        View comic = row(shelf, R.id.recycler_bookshelf_collect, 0);
        assertEquals("云上剑仙", text(comic, R.id.text_book_shelf_title));
        assertEquals("1.20k", text(comic, R.id.text_book_shelf_collect_num));
        // Progress reads 0% because setUp stored an empty reading schedule for each book.
        assertEquals("已读0%", text(comic, R.id.text_book_shelf_schedule));
        // The update flag is written asynchronously after the shelf data arrives, so it is waited
        // for; book 4 kept its baseline and stays unmarked.
        waitFor("update mark", () -> BaseApplication.getSharedHelper().getBookShelfBookUpdateState("1"));
        assertFalse(BaseApplication.getSharedHelper().getBookShelfBookUpdateState("4"));
        waitFor("red dot shown", () -> row(shelf, R.id.recycler_bookshelf_collect, 1)
                .findViewById(R.id.images_book_shelf_dot_red).getVisibility() == View.VISIBLE);

        // Row 1 is book 1, the updated one. Opening it starts the reader at chapter "2" and clears
        // its update flag, as the last assertion checks.
        row(shelf, R.id.recycler_bookshelf_collect, 1).performClick();
        Intent reader = nextStarted();
        assertEquals(FictionReadContentActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("1", reader.getStringExtra("book_id"));
        assertEquals("2", reader.getStringExtra("number"));
        assertFalse(BaseApplication.getSharedHelper().getBookShelfBookUpdateState("1"));
    }

    @Test
    public void footerAndAddLeadToTheHomeTab() {
        MainActivity main = mainTab("0").get();
        View shelf = page(main, 0);
        waitFor("books", () -> count(shelf, R.id.recycler_bookshelf_collect) == 3);
        // Index 2 is the footer after the two books; its add button switches MainActivity to tab
        // 1.
        row(shelf, R.id.recycler_bookshelf_collect, 2).findViewById(R.id.add_more).performClick();
        waitFor("home tab", () -> main.getCurrentTab() == 1);
    }

    @Test
    public void editSelectAllAndDeleteEmptiesTheShelf() {
        View shelf = page(mainTab("0").get(), 0);
        waitFor("books", () -> count(shelf, R.id.recycler_bookshelf_collect) == 3);
        // Waits for the first row to be laid out before edit mode begins.
        row(shelf, R.id.recycler_bookshelf_collect, 0);
        deleteAll(shelf);
        waitFor("only the footer left", () -> count(shelf, R.id.recycler_bookshelf_collect) == 1);
        // The server shelf is emptied while the reading history keeps both records: deleting from
        // the shelf leaves history alone.
        assertTrue(user("shelf").isEmpty());
        assertEquals(2, user("history").size());
        // After the confirmed delete, edit mode ends and its bottom bar is hidden again.
        assertEquals(View.GONE, shelf.findViewById(R.id.relative_book_shelf_bottom).getVisibility());
    }

    @Test
    public void olderShelfScreenEndsEditWhereItStartedAndKeepsItsPages() {
        // Hosts the fragment in a plain activity instead of MainActivity; commitNow makes its view
        // exist before the next line reads it.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MainThreeHomeFragment shelf = new MainThreeHomeFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, shelf).commitNow();
        ViewPager pager = shelf.getView().findViewById(R.id.viewpager_bookshelf);
        Fragment collect = ((ComicDetailsAdapter) pager.getAdapter()).getItem(0);
        waitFor("the shelf page", () -> collect.getView() != null);
        View toggle = shelf.getView().findViewById(R.id.text_three_home_select_bookshelf);
        // The header toggle starts edit mode on page 0, the shelf page.
        toggle.performClick();
        assertEquals(View.VISIBLE, collect.getView().findViewById(R.id.relative_book_shelf_bottom).getVisibility());
        // Page 1 becomes current before the second toggle, yet the bar on page 0 is hidden: edit
        // mode ends on the page where it began, not on the page now shown.
        pager.setCurrentItem(1);
        toggle.performClick();
        assertEquals(View.GONE, collect.getView().findViewById(R.id.relative_book_shelf_bottom).getVisibility());

        // its view is destroyed and made again, as when its tab is left and shown again
        host.getSupportFragmentManager().beginTransaction().detach(shelf).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(shelf).commitNow();
        ViewPager again = shelf.getView().findViewById(R.id.viewpager_bookshelf);
        // After its view is made again, the new pager must still show both pages, which two
        // children confirm.
        waitFor("both pages shown again", () -> again.getChildCount() == 2);
    }

    @Test
    public void deleteWithNothingSelectedOnlyWarns() {
        View shelf = page(mainTab("0").get(), 0);
        waitFor("books", () -> count(shelf, R.id.recycler_bookshelf_collect) == 3);
        shelf.findViewById(R.id.manager_text_view).performClick();
        shelf.findViewById(R.id.linear_select_book_shelf_delete).performClick();
        // With nothing selected, the delete click only shows this toast. No confirmation dialog
        // opens, and the server shelf still holds both books.
        assertEquals("请选择要删除的书籍", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(2, user("shelf").size());
    }

    @Test
    public void recommendationsBannerAndBannerAd() {
        MainActivity main = mainTab("0").get();
        View shelf = page(main, 0);
        // Three recommendation rows and a banner with two real items, both loaded asynchronously.
        waitFor("recommendations", () -> count(shelf, R.id.recycler_book_shelf_rmd) == 3);
        waitFor("banner", () -> ((com.youth.banner.Banner) shelf.findViewById(R.id.banner_bookshelf_collect_top)).getRealCount() == 2);
        View first = row(shelf, R.id.recycler_book_shelf_rmd, 0);
        assertEquals("星海来信", text(first, R.id.text_book_shelf_title));
        first.performClick();
        Intent details = nextStarted();
        assertEquals(FictionAndComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        // A recommendation opens the details screen for its book rather than the reader.
        assertEquals("2", details.getStringExtra("book_id"));
        // The ad stand-in serves no ad: the tab's ad container stays empty.
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertEquals(0, ((ViewGroup) tab.getView().findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void historyTabListsNewestFirstAndOpensTheChapter() {
        MainActivity main = mainTab("0").get();
        View shelf = page(main, 0);
        // The history icon on the shelf page switches the tab's pager to page 1.
        shelf.findViewById(R.id.iv_book_shelf_collect_history).performClick();
        ViewPager pager = ((Fragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container))
                .getView().findViewById(R.id.viewpager_bookshelf);
        waitFor("history page selected", () -> pager.getCurrentItem() == 1);
        View history = page(main, 1);
        waitFor("history", () -> count(history, R.id.recycler_bookshelf_collect) == 2);
        // Row 0 holds the most recently read record. Opening it starts the reader at the chapter
        // saved in that record, "1" for book 2.
        View newest = row(history, R.id.recycler_bookshelf_collect, 0);
        assertEquals("星海来信", text(newest, R.id.text_book_shelf_title));
        assertEquals("第一章 来信", text(newest, R.id.text_book_shelf_content));
        assertEquals("2026-01-05 20:10:00", text(newest, R.id.text_book_shelf_time));
        newest.performClick();
        Intent reader = nextStarted();
        assertEquals(FictionReadContentActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("2", reader.getStringExtra("book_id"));
        assertEquals("1", reader.getStringExtra("number"));
    }

    @Test
    public void historyActivityDeletesTheSelectedRecord() {
        // Opened without a "type" extra, the activity lists reading history, as its title shows.
        BookHistoryActivity activity = Robolectric.buildActivity(BookHistoryActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        assertEquals("阅读历史", text(root, R.id.text_main_title_center));
        waitFor("history", () -> count(root, R.id.recycler_bookshelf_collect) == 2);
        root.findViewById(R.id.manager_text_view).performClick();
        // Lets edit mode's layout and click handling settle before a row is clicked to select it.
        settle();
        row(root, R.id.recycler_bookshelf_collect, 0).performClick();
        // Selecting one row updates the delete label with the selected count.
        assertEquals("删除(1)", text(root, R.id.text_select_book_shelf_delete_num));
        root.findViewById(R.id.linear_select_book_shelf_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("one record left", () -> count(root, R.id.recycler_bookshelf_collect) == 1);
        assertEquals(1, user("history").size());
        // Only book 1's record remains, so the deleted row 0 was the newer record for book 2; the
        // shelf is untouched.
        assertEquals("1", user("history").getJSONObject(0).getString("book_id"));
        assertEquals(2, user("shelf").size());
    }

    @Test
    public void downloadsListOpensOfflineAndDeleteRemovesFiles() {
        ArrayList<DownloadedBookInfo> infos = new ArrayList<>();
        // Writes one downloaded book, id "1", to the local store; the book's directory exists
        // afterwards, as the assertion below checks.
        infos.add(new DownloadedBookInfo("山河旧梦", "", 3, "1", "2026-01-06", "第三章"));
        DownloadedBookInfo.writeStoreInfo(infos);
        File dir = DownedBookFileUtil.downFileDirectoryInfoLocation("1").getParentFile();
        assertTrue(dir.exists());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BookHistoryActivity.class)
                .putExtra("type", BookHistoryActivity.TYPE_DOWN);
        View root = Robolectric.buildActivity(BookHistoryActivity.class, intent).setup().get().getWindow().getDecorView();
        assertEquals("我的下载", text(root, R.id.text_main_title_center));
        // Download entries are checked at once, without waiting on the backend.
        assertEquals(1, count(root, R.id.recycler_bookshelf_collect));
        row(root, R.id.recycler_bookshelf_collect, 0).performClick();
        Intent reader = nextStarted();
        assertEquals(FictionReadContentActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("1", reader.getStringExtra("book_id"));

        // Deleting downloads empties the list, shows the empty view, clears the store and removes
        // the book's directory from disk.
        deleteAll(root);
        assertEquals(0, count(root, R.id.recycler_bookshelf_collect));
        assertEquals(View.VISIBLE, root.findViewById(R.id.linear_book_shelf_no_have).getVisibility());
        assertTrue(DownloadedBookInfo.readStoreInfo().isEmpty());
        assertFalse(dir.exists());
    }

    @Test
    public void loggedOutShelfHasOnlyTheFooterAndHistoryAsksToLogIn() {
        BaseApplication.getSharedHelper().saveUsertoken("");
        MainActivity main = mainTab("0").get();
        View shelf = page(main, 0);
        View history = page(main, 1);
        // Without a token the shelf shows only its footer, and history shows no rows, only a login
        // tip.
        assertEquals(1, count(shelf, R.id.recycler_bookshelf_collect));
        assertEquals(0, count(history, R.id.recycler_bookshelf_collect));
        assertEquals("登录后可查看阅读历史", text(history, R.id.text_tips));
        // Logged out, the recommendation list holds five items instead of the three the logged-in
        // shelf waits for.
        waitFor("recommendations", () -> count(shelf, R.id.recycler_book_shelf_rmd) == 5);
    }

    @Test
    public void expiredLoginClearsTheTokenAndOffersLogin() {
        // With the token "expired", the app clears the stored token and shows a login prompt, and
        // the shelf keeps only its footer.
        BaseApplication.getSharedHelper().saveUsertoken("expired");
        View shelf = page(mainTab("0").get(), 0);
        waitFor("login prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("", BaseApplication.getSharedHelper().getUsertoken());
        assertEquals(1, count(shelf, R.id.recycler_bookshelf_collect));
    }
}

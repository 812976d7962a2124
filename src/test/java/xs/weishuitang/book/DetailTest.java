/*
 * Drives the book detail screen and the screens it opens, against a BackendServer whose data each
 * test reads back to see what the app sent. setUp starts a fresh server and clears the user token,
 * so each test begins logged out unless it calls login first. openDetail is the usual entry point:
 * it launches the detail activity the way the lists do and waits until both the book and its
 * comment rows have loaded. Tests then click views, follow the next started intent with start, and
 * poll with waitFor until asynchronous results land. row and find reach into lists and dialogs
 * whose views are not in the activity tree.
 */
package xs.weishuitang.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xs.weishuitang.book.TestSupport.click;
import static xs.weishuitang.book.TestSupport.count;
import static xs.weishuitang.book.TestSupport.login;
import static xs.weishuitang.book.TestSupport.text;
import static xs.weishuitang.book.TestSupport.waitFor;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import server.BackendServer;
import xs.weishuitang.book.activity.BookReportActivity;
import xs.weishuitang.book.activity.ComicReadContentActivity;
import xs.weishuitang.book.activity.DaShangRecordActivity;
import xs.weishuitang.book.activity.FictionAndComicDetailsTableActivity;
import xs.weishuitang.book.activity.FictionReadContentActivity;
import xs.weishuitang.book.activity.ToCommentActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.activity.min.RechargeActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.entitty.BookReadScheduleData;
import xs.weishuitang.book.entitty.DownloadedBookInfo;

/** Book detail: details, reading, shelf, contents, score, comments, tips, report, download. */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    /**
     * Fresh for each test; user() and several assertions read its data to confirm that a click
     * reached the backend.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startFresh();
        // An empty token means logged out here; tests that need a user call login after this.
        BaseApplication.getSharedHelper().saveUsertoken("");
    }

    @After
    public void tearDown() {
        // Stops the static server so the next test's startFresh can bring up a new one.
        BackendServer.stop();
    }

    private JSONObject user() {
        // Looks up the live record of user 1001, so shelf, coin and rating changes made through
        // the app are visible when it is read after a click.
        return BackendServer.find(server.data().getJSONArray("users"), "id", "1001");
    }

    /** Lays the list out and returns the row at the position. */
    private static View row(RecyclerView rv, int position) {
        // The width is fixed at 1080 and the height may reach 20000, so every row of a short list
        // is laid out. Without this measure and layout no view holders exist,
        // findViewHolderForAdapterPosition returns null, and the call below throws a
        // NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, rv.getMeasuredWidth(), rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search that checks the root before its children and returns the first view of
     * the type in child order, or null when the tree has none. It is used to reach the RatingBar
     * inside a dialog without knowing its id.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails with a readable message when the click started nothing or started a different
        // screen, before Robolectric builds the activity and runs it through setup.
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent next(Activity activity) {
        // Takes the oldest intent the activity has started and not yet handed out; null when there
        // is none.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Opens the details the way the lists do, through skipToThe, and waits for book and comments. */
    private FictionAndComicDetailsActivity openDetail(String bookId, String type) {
        Application app = RuntimeEnvironment.getApplication();
        // skipToThe starts its activity on the application, so the intent is taken from the
        // application's shadow and not from an activity.
        FictionAndComicDetailsActivity.skipToThe(app, bookId, type);
        FictionAndComicDetailsActivity activity = start(FictionAndComicDetailsActivity.class, shadowOf(app).getNextStartedActivity());
        // The title text stays empty until the book details arrive.
        waitFor(() -> !text(activity, R.id.text_comic_title_name).isEmpty());
        // The count label reads like "2条"; stripping the suffix leaves "2", and the wait then
        // expects min(5, 2) = 2 rows, because no more than five comments are listed whatever the
        // total.
        String comments = text(activity, R.id.tv_reward_list_comment_num).replace("条", "");
        waitFor(() -> count(activity, R.id.rv_reward_list_comment) == Math.min(5, Integer.parseInt(comments)));
        return activity;
    }

    @Test
    public void detailsShowTheBookScoreChapterAndComments() {
        // Book 1 is opened as type 1 and book 4 as type 2; the second half checks that type 2
        // hides both tv_fiction_down and cv_detail_celerity.
        FictionAndComicDetailsActivity activity = openDetail("1", "1");
        assertEquals("山河旧梦", text(activity, R.id.text_comic_title_name));
        assertEquals("林远", text(activity, R.id.tv_authorname));
        assertEquals("武侠", text(activity, R.id.tv_detail_category));
        assertEquals("9.1", text(activity, R.id.tv_detail_score));
        assertEquals("人气榜第1名", text(activity, R.id.tv_detail_ranking));
        assertEquals("第三章 夜雨", text(activity, R.id.tv_recent));
        assertEquals("第一章 离乡", text(activity, R.id.tv_detail_celerity_chapter));
        assertEquals("2条", text(activity, R.id.tv_reward_list_comment_num));
        assertEquals(2, count(activity, R.id.rv_reward_list_comment));
        assertEquals("加入书架", text(activity, R.id.tv_detail_collect));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_fiction_down).getVisibility());

        FictionAndComicDetailsActivity comic = openDetail("4", "2");
        assertEquals(View.GONE, comic.findViewById(R.id.tv_fiction_down).getVisibility());
        assertEquals(View.GONE, comic.findViewById(R.id.cv_detail_celerity).getVisibility());
    }

    @Test
    public void readButtonOpensTheReaderOfTheTypeAtTheReadChapter() {
        FictionAndComicDetailsActivity activity = openDetail("1", "1");
        assertEquals("开始阅读", text(activity, R.id.tv_detail_read));
        // With no progress yet, the reader intent asks for chapter number "1".
        click(activity, R.id.tv_detail_read);
        Intent reader = next(activity);
        assertEquals(FictionReadContentActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("1", reader.getStringExtra("book_id"));
        assertEquals("1", reader.getStringExtra("number"));

        // The label is checked right after post returns, so the detail page must handle the event
        // during the post. Chapter index 2 changes the button label and also becomes the number
        // extra.
        BookReadScheduleData progress = new BookReadScheduleData();
        progress.setBookId("1");
        progress.setChapterIndex(2);
        EventBus.getDefault().post(progress);
        assertEquals("继续阅读", text(activity, R.id.tv_detail_read));
        click(activity, R.id.tv_detail_read);
        assertEquals("2", next(activity).getStringExtra("number"));

        // A type 2 book opens the comic reader instead of the novel reader.
        FictionAndComicDetailsActivity comic = openDetail("4", "2");
        click(comic, R.id.tv_detail_read);
        assertEquals(ComicReadContentActivity.class.getName(), next(comic).getComponent().getClassName());
    }

    @Test
    public void collectPutsTheBookOnTheShelfAndTakesItOff() {
        // Collecting needs a user. The same button adds the book and removes it, and each state is
        // confirmed both in the label and in user 1001's shelf array.
        login();
        FictionAndComicDetailsActivity activity = openDetail("2", "1");
        assertEquals("加入书架", text(activity, R.id.tv_detail_collect));
        click(activity, R.id.tv_detail_collect);
        waitFor(() -> text(activity, R.id.tv_detail_collect).equals("已在书架"));
        assertTrue(user().getJSONArray("shelf").contains("2"));

        click(activity, R.id.tv_detail_collect);
        waitFor(() -> text(activity, R.id.tv_detail_collect).equals("加入书架"));
        assertFalse(user().getJSONArray("shelf").contains("2"));
    }

    @Test
    public void collectWithoutLoginAsksToLogInAndShowsTheShelfAfterIt() {
        FictionAndComicDetailsActivity activity = openDetail("1", "1");
        assertEquals("加入书架", text(activity, R.id.tv_detail_collect));
        // When logged out, the collect button shows a prompt instead of calling the server. The
        // prompt's positive button (button1) starts the login screen, and logInOn completes the
        // login.
        click(activity, R.id.tv_detail_collect);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        click(prompt.getWindow().getDecorView(), android.R.id.button1);
        TestSupport.logInOn(next(activity));
        waitFor(() -> text(activity, R.id.tv_detail_collect).equals("已在书架"));
        // The book is added once login finishes, with no second tap, leaving two entries on the
        // shelf.
        assertEquals(2, user().getJSONArray("shelf").size());
    }

    @Test
    public void contentsMarkTheCurrentChapterAndOpenTheTappedOne() {
        FictionAndComicDetailsActivity activity = openDetail("1", "1");
        // Tapping the latest-chapter row opens the contents screen for the book.
        click(activity, R.id.ll_detali_recent);
        FictionAndComicDetailsTableActivity table = start(FictionAndComicDetailsTableActivity.class, next(activity));
        // Three chapters give the total label and the range "1-3"; with no saved progress, the
        // first row is the selected one.
        waitFor(() -> text(table, R.id.tv_count).equals("共3章"));
        assertEquals("1-3", text(table, R.id.tv_current));
        RecyclerView rv = table.findViewById(R.id.rv_content);
        assertTrue(row(rv, 0).isSelected());
        assertFalse(row(rv, 2).isSelected());

        // Row position 2 maps to chapter number "3", and the contents screen finishes itself after
        // starting the reader.
        row(rv, 2).performClick();
        Intent reader = next(table);
        assertEquals(FictionReadContentActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals("3", reader.getStringExtra("number"));
        assertTrue(table.isFinishing());
    }

    @Test
    public void ratingSendsTheScoreAndRefreshesIt() {
        login();
        FictionAndComicDetailsActivity activity = openDetail("1", "1");
        // The score area opens an AlertDialog that holds a RatingBar. Four stars are sent, the
        // server keeps 8 under user 1001 in the first book's ratings, and after the refresh the
        // shown score drops from 9.1 to 8.6.
        click(activity, R.id.ll_detail_score);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), RatingBar.class).setRating(4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(activity, R.id.tv_detail_score).equals("8.6"));
        assertEquals(8, server.data().getJSONArray("books").getJSONObject(0).getJSONObject("ratings").getIntValue("1001"));
    }

    @Test
    public void commentsAreLikedAndWritten() {
        login();
        FictionAndComicDetailsActivity activity = openDetail("1", "1");
        RecyclerView rv = activity.findViewById(R.id.rv_reward_list_comment);
        // Row 1 holds a comment with no likes; clicking it sends a like, and the rebound row shows
        // 1. Row 0 has already been liked by this user, so clicking it only brings up a toast.
        View older = row(rv, 1);
        assertEquals("0", ((TextView) older.findViewById(R.id.tv_praise_num)).getText().toString());
        older.performClick();
        waitFor(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", ((TextView) row(rv, 1).findViewById(R.id.tv_praise_num)).getText().toString());
        row(rv, 0).performClick();
        waitFor(() -> "您已经点过赞了".equals(ShadowToast.getTextOfLatestToast()));

        click(activity, R.id.ll_reward_list_comment);
        ToCommentActivity comment = start(ToCommentActivity.class, next(activity));
        assertEquals("山河旧梦", text(comment, R.id.text_books_comments_name));
        // Publishing with an empty box stops at a toast and sends nothing. Once text is entered,
        // the form finishes and the detail page reloads its comments.
        click(comment, R.id.linear_comments_publish);
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.edit_comments_bottom)).setText("好书，追更中");
        click(comment, R.id.linear_comments_publish);
        waitFor(comment::isFinishing);
        // The new comment comes first in the list, under the logged-in user's nickname. The total
        // becomes three and all three comments are shown.
        waitFor(() -> text(activity, R.id.tv_reward_list_comment_num).equals("3条") && count(activity, R.id.rv_reward_list_comment) == 3);
        assertEquals("好书，追更中", ((TextView) row(rv, 0).findViewById(R.id.tv_comment)).getText().toString());
        assertEquals("读者小王", ((TextView) row(rv, 0).findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void tipSpendsCoinsAndShowsInTheRecords() {
        login();
        FictionAndComicDetailsActivity activity = openDetail("1", "1");
        // The tip dialog loads the balance of 100 coins. Choosing the amount in row 0 and sending
        // it takes 10, leaves 90 on the server and closes the dialog.
        click(activity, R.id.ll_detail_reward);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> text(dialog, R.id.tv_reward_coin).equals("我的书币：100"));
        row(dialog.findViewById(R.id.rv_reward), 0).performClick();
        dialog.findViewById(R.id.tv_reward_send).performClick();
        waitFor(() -> "打赏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertEquals(90, user().getIntValue("coin"));

        // Reopening the dialog shows the lowered balance. Its record link opens the tip records,
        // where the new tip is the only row.
        click(activity, R.id.ll_detail_reward);
        Dialog again = ShadowDialog.getLatestDialog();
        waitFor(() -> text(again, R.id.tv_reward_coin).equals("我的书币：90"));
        again.findViewById(R.id.tv_reward_record).performClick();
        DaShangRecordActivity records = start(DaShangRecordActivity.class, next(activity));
        waitFor(() -> count(records, R.id.rv_content) == 1);
        assertEquals("读者小王", ((TextView) row(records.findViewById(R.id.rv_content), 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void tipBeyondTheCoinsOpensRecharge() {
        login();
        // On book 4, the second amount, labelled "2元", costs more than the 100 coins held. Sending
        // it opens recharge for that book instead of tipping, and the balance stays at 100.
        FictionAndComicDetailsActivity comic = openDetail("4", "2");
        click(comic, R.id.ll_detail_reward);
        Dialog dialog = ShadowDialog.getLatestDialog();
        waitFor(() -> text(dialog, R.id.tv_reward_coin).equals("我的书币：100"));
        RecyclerView amounts = dialog.findViewById(R.id.rv_reward);
        assertEquals("2元", ((TextView) row(amounts, 1).findViewById(R.id.text_price)).getText().toString());
        row(amounts, 1).performClick();
        dialog.findViewById(R.id.tv_reward_send).performClick();
        Intent recharge = next(comic);
        assertEquals(RechargeActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("4", recharge.getStringExtra("book_id"));
        assertEquals(100, user().getIntValue("coin"));
    }

    @Test
    public void reportNeedsAReasonAndIsStored() {
        FictionAndComicDetailsActivity activity = openDetail("1", "1");
        // Submitting with no reason chosen stops at a toast. Choosing row 3 and typing four
        // characters sets the counter to "4/200".
        click(activity, R.id.tv_detail_report);
        BookReportActivity report = start(BookReportActivity.class, next(activity));
        click(report, R.id.submit);
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = report.findViewById(R.id.recycler_book_report);
        row(reasons, 3).performClick();
        ((EditText) report.findViewById(R.id.edit_feed_content)).setText("错字很多");
        assertEquals("4/200", text(report, R.id.num_of_content));
        click(report, R.id.submit);
        // A successful submit shows a dialog. By then the stored complaint holds the text of the
        // chosen row as its reason and the typed text as its content. Closing that dialog finishes
        // the report screen.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        JSONArray complaints = server.data().getJSONArray("complaints");
        assertEquals(1, complaints.size());
        assertEquals("错别字多", complaints.getJSONObject(0).getString("reason"));
        assertEquals("错字很多", complaints.getJSONObject(0).getString("content"));
        ShadowDialog.getLatestDialog().findViewById(R.id.images_dialog_close).performClick();
        assertTrue(report.isFinishing());
    }

    @Test
    public void downloadStoresTheFreeChaptersForOfflineContents() {
        FictionAndComicDetailsActivity activity = openDetail("1", "1");
        // The download saves chapters 1 and 2 as numbered text files in the same directory as the
        // book's directory info file. It skips chapter 3, which is paid, and adds one entry to the
        // downloaded-book list.
        click(activity, R.id.tv_fiction_down);
        waitFor(() -> "下载完成".equals(ShadowToast.getTextOfLatestToast()));
        File dir = DownedBookFileUtil.downFileDirectoryInfoLocation("1").getParentFile();
        assertTrue(new File(dir, "1.txt").exists());
        assertTrue(new File(dir, "2.txt").exists());
        assertFalse("paid chapter", new File(dir, "3.txt").exists());
        List<DownloadedBookInfo> downloaded = DownloadedBookInfo.readStoreInfo();
        assertEquals(1, downloaded.size());
        assertEquals("山河旧梦", downloaded.get(0).getName());

        // With the server stopped, the contents screen still reports three chapters, so the
        // downloaded directory alone is enough to build it.
        BackendServer.stop();
        Intent intent = new Intent(activity, FictionAndComicDetailsTableActivity.class).putExtra("bookid", "1");
        FictionAndComicDetailsTableActivity table = Robolectric.buildActivity(FictionAndComicDetailsTableActivity.class, intent).setup().get();
        waitFor(() -> text(table, R.id.tv_count).equals("共3章"));
    }
}

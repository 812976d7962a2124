/*
 * Exercises the novel reader: how it opens, page turns, menus and settings, progress, read-aloud,
 * sources, paid chapters, offline reading, ads and failure recovery. Each test gets a fresh
 * BackendServer and a fresh PageFactory, then reads the engine's state through its getters, or
 * through reflection on private fields where no getter is used. Activities are started through
 * start so that tearDown can destroy those still alive before the server stops. waitChapter,
 * waitDialog and waitNeighbour poll with waitFor because chapters, dialogs and neighbour chapters
 * arrive asynchronously.
 */
package xs.weishuitang.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xs.weishuitang.book.TestSupport.click;
import static xs.weishuitang.book.TestSupport.login;
import static xs.weishuitang.book.TestSupport.text;
import static xs.weishuitang.book.TestSupport.waitFor;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import book_reader.config.Config;
import book_reader.util.PageFactory;
import book_reader.util.TxtChapter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import server.BackendServer;
import xs.weishuitang.book.activity.FictionAndComicDetailsTableActivity;
import xs.weishuitang.book.activity.FictionReadContentActivity;
import xs.weishuitang.book.activity.TTAdExpressActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.activity.min.RechargeActivity;
import xs.weishuitang.book.activity.min.RmdMoreActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.entitty.BookReadScheduleData;
import xs.weishuitang.book.fragment.FictionAndComicDetailsFragment;
import xs.weishuitang.book.view.dialog.ReadAloudSettingDialog;
import xs.weishuitang.book.view.dialog.ReadSettingDialog;

/** Novel reader (issue 6): FictionReadContentActivity started from the detail page, stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    /**
     * Replaced in failedChapterShowsReloadWhichRecovers when the server restarts, so later data
     * reads use the new instance.
     */
    private BackendServer server;
    /**
     * Every controller started through start, in order; the last entry is the newest activity,
     * which tests destroy to leave the reader.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();
    /**
     * Set by readIntentFromDetail; progressIsSavedPostedAndRestored reads its read button after
     * the reader turns a page.
     */
    private FictionAndComicDetailsActivity detail;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startFresh();
        // the system keeps the battery state as a sticky broadcast; the page footer draws it
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", 80).putExtra("scale", 100));
        // the page engine is a process-wide singleton; each test gets the one its own application builds
        Field field = PageFactory.class.getDeclaredField("pageFactory");
        field.setAccessible(true);
        field.set(null, null);
    }

    @After
    public void tearDown() {
        // Pause, stop and destroy let each live activity run its leaving code before the server
        // goes away; activities a test has already destroyed are skipped.
        for (ActivityController<?> controller : controllers) {
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        BackendServer.stop();
    }

    private JSONObject user(String id) {
        return BackendServer.find(server.data().getJSONArray("users"), "id", id);
    }

    private static PageFactory factory() {
        return PageFactory.getInstance();
    }

    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /** Opens the book's detail page and taps its read button, as a reader does. */
    private FictionReadContentActivity openFromDetail(String bookId) {
        return start(FictionReadContentActivity.class, readIntentFromDetail(bookId));
    }

    private Intent readIntentFromDetail(String bookId) {
        // Type "1" opens the book as a novel.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FictionAndComicDetailsActivity.class)
                .putExtra("book_id", bookId).putExtra("type", "1");
        detail = start(FictionAndComicDetailsActivity.class, intent);
        // The collect label is empty until the book info loads, so waiting for it means the read
        // button acts on loaded data.
        waitFor("book info", () -> ((TextView) detail.findViewById(R.id.tv_detail_collect)).getText().length() > 0);
        // Clearing the queue makes the intent returned below the one from the read button rather
        // than an earlier start.
        shadowOf(detail).clearNextStartedActivities();
        click(detail, R.id.tv_detail_read);
        return shadowOf(detail).getNextStartedActivity();
    }

    /** Opens the reader at a chapter with the extras the contents page and the push receiver give. */
    private FictionReadContentActivity openAt(String bookId, int number) {
        // The number extra is passed as a string, the same form the detail page sends.
        return start(FictionReadContentActivity.class, new Intent(RuntimeEnvironment.getApplication(), FictionReadContentActivity.class)
                .putExtra("book_id", bookId).putExtra("number", String.valueOf(number)));
    }

    private static AlertDialog waitDialog(String message) {
        // String.valueOf turns a missing message into "null", so the wait keeps polling instead of
        // throwing.
        waitFor("dialog " + message, () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains(message));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void waitChapter(String name, int page) {
        // The chapter counts as ready when the engine status is FINISH and both the chapter name
        // and the zero-based page match.
        waitFor(name + " page " + page, () -> PageFactory.getStatus() == PageFactory.Status.FINISH
                && name.equals(factory().getCurrentCharterName()) && factory().getCurrentCharterPage() == page);
    }

    /** A tap at a fraction of the page width: left third back, right third forward, middle menus. */
    private static void tap(FictionReadContentActivity reader, float fraction) {
        View widget = reader.findViewById(R.id.page_widget);
        // On a screen 1000 pixels wide, 0.9 gives x = 900. The down and up events share that x and
        // y = 100 and are 50 ms apart, so they act as a tap, not a drag.
        float x = reader.getResources().getDisplayMetrics().widthPixels * fraction;
        long now = SystemClock.uptimeMillis();
        widget.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 100, 0));
        widget.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 100, 0));
    }

    /** Waits until the engine has laid out the named neighbour chapter ("mNextTxtChapter" / "mPreTxtChapter"). */
    private static void waitNeighbour(String field) {
        // The neighbour chapter counts as ready once it exists and its page list has been split;
        // tests cross the chapter boundary only after this.
        waitFor(field, () -> {
            try {
                Field f = PageFactory.class.getDeclaredField(field);
                f.setAccessible(true);
                TxtChapter chapter = (TxtChapter) f.get(factory());
                return chapter != null && chapter.getPageList() != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void opensChapterFromDetailPage() {
        login("token-1001");
        FictionReadContentActivity reader = openFromDetail("1");
        waitChapter("第一章 离乡", 0);
        assertTrue(factory().getContent().startsWith("　　天刚亮，少年背起行囊走出了村口。"));
        waitFor("title", () -> text(reader, R.id.text_main_title_center).equals("山河旧梦"));
        // Opening the chapter while logged in records a history entry for user 1001 with number 1.
        JSONObject read = BackendServer.find(user("1001").getJSONArray("history"), "book_id", "1");
        assertEquals(1, read.getIntValue("number"));
    }

    @Test
    public void turnsPagesAndCrossesChapters() {
        FictionReadContentActivity reader = openFromDetail("1");
        waitChapter("第一章 离乡", 0);
        // On the first page of chapter one, a backward tap stays on page 0 and shows the
        // first-chapter toast.
        tap(reader, 0.1f);
        assertEquals(0, factory().getCurrentCharterPage());
        assertEquals("已经是第一章了", ShadowToast.getTextOfLatestToast());
        waitNeighbour("mNextTxtChapter");
        int lastPage = 0;
        // Forward taps continue until the chapter index leaves 0, saving the page number before
        // each tap; the bound of 20 stops the loop if turning never crosses. When the loop ends,
        // lastPage is the last page of chapter one.
        while (factory().getCurrentCharter() == 0) {
            lastPage = factory().getCurrentCharterPage();
            tap(reader, 0.9f);
            assertTrue("chapter one is a few pages", lastPage < 20);
        }
        assertTrue(lastPage > 0);
        assertEquals("第二章 渡口", factory().getCurrentCharterName());
        assertEquals(0, factory().getCurrentCharterPage());
        assertTrue(factory().getContent().startsWith("　　渡口边停着一条旧船。"));
        waitNeighbour("mPreTxtChapter");
        // Turning back from page 0 of chapter two lands on chapter one's last page, not its first.
        tap(reader, 0.1f);
        assertEquals("第一章 离乡", factory().getCurrentCharterName());
        assertEquals(lastPage, factory().getCurrentCharterPage());
    }

    @Test
    public void jumpsByChapterButtonsSeekBarAndContents() {
        FictionReadContentActivity reader = openFromDetail("1");
        waitChapter("第一章 离乡", 0);
        // A tap in the middle of the page opens the top and bottom menus.
        tap(reader, 0.5f);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.top_container).getVisibility());
        assertEquals(View.VISIBLE, reader.findViewById(R.id.fiction_read_bottom).getVisibility());
        click(reader, R.id.text_next_chapter);
        waitChapter("第二章 渡口", 0);
        click(reader, R.id.text_previous_chapter);
        waitChapter("第一章 离乡", 0);
        SeekBar seekBar = reader.findViewById(R.id.seekbar_chapter);
        // Three chapters give a max of 2, so progress 1 means the second chapter. The jump happens
        // when tracking stops, which is why the listener is called directly.
        assertEquals(2, seekBar.getMax());
        seekBar.setProgress(1);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        waitChapter("第二章 渡口", 0);
        click(reader, R.id.linear_table_of_contents);
        Intent contents = shadowOf(reader).getNextStartedActivity();
        assertEquals(FictionAndComicDetailsTableActivity.class.getName(), contents.getComponent().getClassName());
        assertEquals("1", contents.getStringExtra("bookid"));
        // The contents intent carries the current chapter's number, 2, and the reader finishes
        // itself.
        assertEquals(2, contents.getIntExtra("number", 0));
        assertTrue(reader.isFinishing());
    }

    @Test
    public void readingSettingsApplyAndSurviveRestart() {
        FictionReadContentActivity reader = openFromDetail("1");
        waitChapter("第一章 离乡", 0);
        click(reader, R.id.linear_settings);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ReadSettingDialog);
        // Records the page split before the change, to show afterwards that a larger font gives
        // more pages.
        float before = factory().getFontSize();
        int pages = pageCount();
        // Six taps on the increase button, made through the dialog's decor view.
        for (int i = 0; i < 6; i++) {
            click(dialog.getWindow().getDecorView(), R.id.text_font_increase);
        }
        assertTrue(factory().getFontSize() > before);
        assertTrue(pageCount() > pages);
        // the new split stays with the chapter across a chapter change
        pages = pageCount();
        click(reader, R.id.text_next_chapter);
        waitChapter("第二章 渡口", 0);
        click(reader, R.id.text_previous_chapter);
        waitChapter("第一章 离乡", 0);
        assertEquals(pages, pageCount());
        assertEquals(factory().getFontSize(), Config.getInstance().getFontSize(), 0.01f);
        // The label is the size in pixels divided by scaledDensity, rounded by adding 0.5 and
        // truncating; for example, 30 px at density 1.5 is 20.0, shown as "20".
        assertEquals("" + (int) (factory().getFontSize() / reader.getResources().getDisplayMetrics().scaledDensity + 0.5f),
                ((TextView) dialog.findViewById(R.id.text_font_size)).getText().toString());
        // Theme 8 is saved under book_read_color and sets white text; slide page mode and
        // brightness are set next. The expected brightness of 0.4 equals 102/255.
        dialog.findViewById(R.id.reader_theme_config_8).performClick();
        assertEquals("8", BaseApplication.getSharedHelper().getValue("book_read_color"));
        assertEquals(reader.getResources().getColor(R.color.reader_font_white), factory().getTextColor());
        dialog.findViewById(R.id.text_page_mode_slide).performClick();
        ((SeekBar) dialog.findViewById(R.id.read_setting_sb_brightness)).setProgress(102);
        assertEquals(0.4f, reader.getWindow().getAttributes().screenBrightness, 0.001f);

        // Destroying the reader and opening it again checks that brightness, page mode 2,
        // background type 8 and the text colour all come back.
        controllers.get(controllers.size() - 1).pause().stop().destroy();
        FictionReadContentActivity again = openFromDetail("1");
        waitChapter("第一章 离乡", 0);
        assertEquals(0.4f, again.getWindow().getAttributes().screenBrightness, 0.001f);
        assertEquals(2, ((book_reader.view.PageWidget) again.findViewById(R.id.page_widget)).getPageMode());
        assertEquals(8, Config.getInstance().getBookBgType());
        assertEquals(reader.getResources().getColor(R.color.reader_font_white), factory().getTextColor());
    }

    @Test
    public void nightModeTogglesAndRestoresTheme() {
        FictionReadContentActivity reader = openFromDetail("1");
        waitChapter("第一章 离乡", 0);
        // Night mode switches the label, selects the icon and draws text in grey 128; a second tap
        // returns to the black reader colour.
        click(reader, R.id.linear_night);
        assertEquals("日间", text(reader, R.id.text_night));
        assertTrue(reader.findViewById(R.id.image_night).isSelected());
        assertEquals(Color.rgb(128, 128, 128), factory().getTextColor());
        click(reader, R.id.linear_night);
        assertEquals("夜间", text(reader, R.id.text_night));
        assertEquals(reader.getResources().getColor(R.color.reader_font_black), factory().getTextColor());
    }

    @Test
    public void progressIsSavedPostedAndRestored() {
        login("token-1001");
        FictionReadContentActivity reader = openFromDetail("1");
        waitChapter("第一章 离乡", 0);
        // One forward tap moves to page 1, and the detail page behind the reader already shows the
        // continue label.
        tap(reader, 0.9f);
        assertEquals(1, factory().getCurrentCharterPage());
        assertEquals("继续阅读", text(detail, R.id.tv_detail_read));
        // Destroying the reader saves the progress as JSON for book "1": chapter 1, page 1.
        // Reopening from the detail page starts on that page.
        controllers.get(controllers.size() - 1).pause().stop().destroy();
        BookReadScheduleData saved = JSON.parseObject(BaseApplication.getSharedHelper().getBookReadingschedule("1"), BookReadScheduleData.class);
        assertEquals(1, saved.getChapterIndex());
        assertEquals(1, saved.getChapterPage());

        openFromDetail("1");
        waitChapter("第一章 离乡", 1);
    }

    @Test
    public void readsAloudWithTheChosenVoice() {
        FictionReadContentActivity reader = openFromDetail("1");
        waitChapter("第一章 离乡", 0);
        click(reader, R.id.linear_read_aloud_settings);
        // The voice dialog lists three voices with the first one ticked. Picking the second saves
        // a setting containing xiaofeng and moves the tick to that row.
        waitFor("voice dialog", () -> ShadowDialog.getLatestDialog() instanceof ReadAloudSettingDialog);
        RecyclerView voices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_voice_list);
        waitFor("voices", () -> voices.getChildCount() == 3);
        assertEquals(View.VISIBLE, voices.getChildAt(0).findViewById(R.id.iv_voice_selected).getVisibility());
        voices.getChildAt(1).performClick();
        assertTrue(BaseApplication.getSharedHelper().getReadAloudSetting().contains("xiaofeng"));
        waitFor("tick on the chosen voice", () -> voices.getChildAt(1).findViewById(R.id.iv_voice_selected).getVisibility() == View.VISIBLE
                && voices.getChildAt(0).findViewById(R.id.iv_voice_selected).getVisibility() != View.VISIBLE);

        // The test fires onInit with SUCCESS itself; after that, the opening of the chapter has
        // been spoken with pitch 80.
        click(reader, R.id.linear_read_aloud);
        waitFor("speech engine", () -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertTrue(shadowOf(tts).getLastSpokenText().startsWith("　　天刚亮"));
        assertEquals(80, ShadowTextToSpeech.getLastParams().getInt("pitch"));
    }

    @Test
    public void switchesSourceAndReportsBrokenChapter() {
        FictionReadContentActivity reader = openFromDetail("1");
        waitChapter("第一章 离乡", 0);
        // The menu is an AlertDialog list: item 0 lists the sources and item 1 reports the chapter
        // as broken.
        click(reader, R.id.other_pop_iv);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        waitFor("sources", () -> ShadowDialog.getLatestDialog().findViewById(R.id.rv_seed_list) != null
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rv_seed_list)).getChildCount() == 3);
        RecyclerView seeds = ShadowDialog.getLatestDialog().findViewById(R.id.rv_seed_list);
        // The source list must be wider than half the screen, and row 0 is the source in use.
        assertTrue(seeds.getWidth() > reader.getResources().getDisplayMetrics().widthPixels / 2);
        assertEquals("正在使用", ((TextView) seeds.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("良好", ((TextView) seeds.getChildAt(1).findViewById(R.id.tv_state)).getText().toString());
        // Choosing row 1 saves seed 2 for book 1, and the chapter reloads from a file whose path
        // ends in 2_1.txt.
        seeds.getChildAt(1).performClick();
        assertEquals("2", BaseApplication.getSharedHelper().getBookSeed("1"));
        waitFor("chapter from source 2", () -> PageFactory.getStatus() == PageFactory.Status.FINISH
                && getBookPath().endsWith("2_1.txt"));

        click(reader, R.id.other_pop_iv);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // The report arrives asynchronously and records chapter 1 together with the seed now in
        // use, 2.
        JSONArray reports = server.data().getJSONArray("error_reports");
        waitFor("report", () -> reports.size() == 1);
        assertEquals(1, reports.getJSONObject(0).getIntValue("chapter"));
        assertEquals("2", reports.getJSONObject(0).getString("seed"));
    }

    /**
     * Reads the private mCurrenTxtChapter field and fails the test if the field is missing.
     */
    private static String getBookPath() {
        try {
            Field f = PageFactory.class.getDeclaredField("mCurrenTxtChapter");
            f.setAccessible(true);
            return ((TxtChapter) f.get(factory())).getBookPath();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Pages of the chapter the engine shows. */
    private static int pageCount() {
        // Size of the current chapter's private page list, one entry per page.
        try {
            Field f = PageFactory.class.getDeclaredField("mCurPageList");
            f.setAccessible(true);
            return ((List<?>) f.get(factory())).size();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void recommendsBooksAtTheEndOfTheBook() {
        // A single forward tap from page 0 of book 3 shows the recommendation panel instead of a
        // new page.
        FictionReadContentActivity reader = openFromDetail("3");
        waitChapter("第一章 小店", 0);
        tap(reader, 0.9f);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.ll_recommend).getVisibility());
        RecyclerView list = reader.findViewById(R.id.recycler_recommend);
        waitFor("picks", () -> list.getChildCount() == 2
                && text2(list, 0).equals("云上剑仙") && text2(list, 1).equals("山河旧梦"));
        // The switch button replaces the two picks. Tapping the first new pick opens its detail
        // page with book_id 2, and the more link opens RmdMoreActivity.
        click(reader, R.id.tv_recommend_switch);
        waitFor("other picks", () -> list.getChildCount() == 2 && text2(list, 0).equals("星海来信"));
        list.getChildAt(0).performClick();
        Intent next = shadowOf(reader).getNextStartedActivity();
        assertEquals(FictionAndComicDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("book_id"));
        click(reader, R.id.tv_recommend_more);
        assertEquals(RmdMoreActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    private static String text2(RecyclerView list, int row) {
        // Rows are read as laid-out children, so the index is a child position and not an adapter
        // position.
        return ((TextView) list.getChildAt(row).findViewById(R.id.text_book_shelf_title)).getText().toString();
    }

    @Test
    public void lockedChapterIsBoughtWithAutoBuy() {
        login("token-1001");
        FictionReadContentActivity reader = openAt("1", 3);
        // User 1001 holds 100 coins and chapter 3 costs 20; auto-buy shows off until the purchase
        // is confirmed and on after it.
        AlertDialog dialog = waitDialog("本章需要20书币，当前余额100书币");
        assertEquals("自动购买:关", text(reader, R.id.text_main_title_right));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitChapter("第三章 夜雨", 0);
        assertEquals("自动购买:开", text(reader, R.id.text_main_title_right));
        // 100 - 20 leaves 80. The purchase is stored with chapter id 103, and the first of the two
        // consume records holds the user, book, chapter and price.
        assertEquals(80, user("1001").getIntValue("coin"));
        assertEquals("103", server.data().getJSONArray("purchases").getJSONObject(0).getString("chapter_id"));
        assertEquals(2, server.data().getJSONArray("consume_records").size());
        JSONObject record = server.data().getJSONArray("consume_records").getJSONObject(0);
        assertEquals("1001 山河旧梦 第三章 夜雨 20", record.getString("user_id") + " " + record.getString("name")
                + " " + record.getString("summary") + " " + record.getString("money"));

        // another user, who never bought it, does not get chapter 3 from the cached file
        login("token-1002");
        FictionReadContentActivity other = openAt("1", 2);
        waitChapter("第二章 渡口", 0);
        click(other, R.id.text_next_chapter);
        waitDialog("本章需要20书币，当前余额20书币");
        assertEquals("第二章 渡口", factory().getCurrentCharterName());
        assertEquals(20, user("1002").getIntValue("coin"));
    }

    @Test
    public void downloadedBookOpensOffline() {
        // Downloads book 1 without an activity, then reads it with the server stopped; both free
        // chapters open from the saved files.
        FictionAndComicDetailsFragment.downloadBook(RuntimeEnvironment.getApplication(), "1", null);
        TestSupport.waitToast("下载完成");
        BackendServer.stop();
        FictionReadContentActivity reader = openAt("1", 1);
        waitChapter("第一章 离乡", 0);
        click(reader, R.id.text_next_chapter);
        waitChapter("第二章 渡口", 0);
    }

    @Test
    public void lockedChapterWithoutCoinsOpensRechargeThroughToCharge() {
        login("token-1002");
        // MainActivity is started first because the recharge screen is seen through its shadow,
        // and its queue is cleared so the next intent comes from the dialog.
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(main).clearNextStartedActivities();
        openAt("2", 2);
        // 20 coins against a 30-coin chapter turns the positive button into the recharge label.
        AlertDialog dialog = waitDialog("本章需要30书币，当前余额20书币");
        assertEquals("去充值", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RechargeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The locked chapter is not shown, nothing is bought and the balance stays the same.
        assertFalse("第二章 出发".equals(factory().getCurrentCharterName()));
        assertNull(user("1002").getJSONArray("bought"));
        assertEquals(20, user("1002").getIntValue("coin"));
    }

    @Test
    public void paidChapterAsksToLogInAndShowsTheShelfAfterIt() {
        // When logged out, a paid chapter asks the user to log in; the positive button starts the
        // login screen and no purchase is made. After logInOn completes, the collect icon is
        // selected because book 1 is on that user's shelf.
        FictionReadContentActivity reader = openAt("1", 3);
        click(waitDialog("本章为付费章节，请先登录").getWindow().getDecorView(), android.R.id.button1);
        assertEquals(0, server.data().getJSONArray("purchases").size());
        TestSupport.logInOn(shadowOf(reader).getNextStartedActivity());
        waitFor("book 1 on the shelf of the user", () -> reader.findViewById(R.id.image_collect).isSelected());
    }

    @Test
    public void readingTimeIsAddedAndReported() {
        login("token-1001");
        // READ_TIME holds milliseconds: 30 * 60000 = 1,800,000, which is thirty minutes. Pausing
        // the reader keeps at least that total, and the server ends with read_minutes 30.
        BaseApplication.getSharedHelper().setValue(BaseApplication.READ_TIME, "" + 30 * 60000);
        openFromDetail("1");
        waitChapter("第一章 离乡", 0);
        controllers.get(controllers.size() - 1).pause();
        assertTrue(Long.parseLong(BaseApplication.getSharedHelper().getValue(BaseApplication.READ_TIME)) >= 30 * 60000);
        waitFor("reported", () -> user("1001").getIntValue("read_minutes") == 30);
    }

    @Test
    public void fullPageAdEveryFewPagesUnlessAdFree() {
        FictionReadContentActivity reader = openFromDetail("1");
        waitChapter("第一章 离乡", 0);
        // With the counter at 4, the next forward tap starts the full-page ad and resets the
        // counter to "0".
        BaseApplication.getSharedHelper().setValue(BaseApplication.TURN_PAGE, "4");
        tap(reader, 0.9f);
        Intent ad = shadowOf(reader).getNextStartedActivity();
        assertEquals(TTAdExpressActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("0", BaseApplication.getSharedHelper().getValue(BaseApplication.TURN_PAGE));
        TTAdExpressActivity express = start(TTAdExpressActivity.class, ad);
        // Clicking inside the poll repeats until the ad screen finishes.
        waitFor("ad answered", () -> {
            express.findViewById(R.id.express_rv).performClick();
            return express.isFinishing();
        });

        // A free time starting now suppresses the ad, even with the counter back at 4.
        BaseApplication.getSharedHelper().setValue(BaseApplication.FREE_TIME_START, "" + System.currentTimeMillis());
        BaseApplication.getSharedHelper().setValue(BaseApplication.TURN_PAGE, "4");
        tap(reader, 0.1f);
        assertNull(shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void failedChapterShowsReloadWhichRecovers() throws Exception {
        // The intent is captured while the server is up, then the server is stopped so the chapter
        // load fails and the no-data panel shows. After the restart, reload brings the chapter
        // back and hides the panel.
        Intent intent = readIntentFromDetail("1");
        BackendServer.stop();
        FictionReadContentActivity reader = start(FictionReadContentActivity.class, intent);
        waitFor("no data", () -> reader.findViewById(R.id.ll_fiction_no_data).getVisibility() == View.VISIBLE);
        // Replacing the field makes later reads of server data use the new instance.
        server = BackendServer.start();
        click(reader, R.id.tv_fiction_no_data_reload);
        waitChapter("第一章 离乡", 0);
        assertEquals(View.GONE, reader.findViewById(R.id.ll_fiction_no_data).getVisibility());
    }
}

/*
 * Book details screen: the details fragment shows the book info, and the bottom bar offers shelf,
 * report and read. Its static helpers are for other screens too: they open the reader or the
 * contents, read and save reading progress in shared preferences, fetch book info, and toggle the
 * shelf. initData registers on EventBus, chooses the chapter to read from stored progress or the
 * "number" extra, wires the buttons, adds the fragment and loads the info. EventBus events reload
 * the info after a comment or an info change, store a seed for this book, and update the read
 * button whenever saveReadProgress posts new progress. The registration is removed in onDestroy.
 */
package xs.weishuitang.book.activity.min;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannerio.sent.basic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.BookReportActivity;
import xs.weishuitang.book.activity.ComicReadContentActivity;
import xs.weishuitang.book.activity.FictionAndComicDetailsTableActivity;
import xs.weishuitang.book.activity.FictionReadContentActivity;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.entitty.BookReadScheduleData;
import xs.weishuitang.book.entitty.NewBookInfoData;
import xs.weishuitang.book.event.BookInfoRefreshEvent;
import xs.weishuitang.book.event.FictionEvaluateEvent;
import xs.weishuitang.book.event.SeedEvent;
import xs.weishuitang.book.fragment.FictionAndComicDetailsFragment;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 书籍详情页: the details fragment above, shelf / report / read buttons below.
 */
public class FictionAndComicDetailsActivity extends BaseActivity {

    private String book_id;
    /**
     * Starts from the extra and is replaced by the server's type once the info loads. skipToRead
     * uses it to choose the reader.
     */
    private String type;
    /**
     * Null until the first info response; collect ignores taps until then.
     */
    private NewBookInfoData infoData;
    private FictionAndComicDetailsFragment detailsFragment;
    private TextView tvCollect;
    private TextView tvRead;
    /**
     * Chapter the read button opens; 0 means no progress is known.
     */
    private int readNumber;

    public static void skipToThe(Context context, String id, String type) {
        Intent intent = new Intent(context, FictionAndComicDetailsActivity.class);
        intent.putExtra("book_id", id);
        intent.putExtra("type", type);
        // A context that is not an Activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the reader of the book's type at a chapter, with the extras the push receiver uses.
     */
    public static void skipToRead(Context context, String bookId, String type, int number) {
        // Type "2" opens the comic reader. Any other value, null included, opens the fiction
        // reader. The chapter is passed as a String extra.
        Intent intent = new Intent(context, "2".equals(type) ? ComicReadContentActivity.class : FictionReadContentActivity.class);
        intent.putExtra("book_id", bookId);
        intent.putExtra("number", String.valueOf(number));
        context.startActivity(intent);
    }

    /**
     * The chapter stored as reading progress, or 0 when the book was not read yet.
     */
    public static int getReadNumber(String bookId) {
        String schedule = BaseApplication.getSharedHelper().getBookReadingschedule(bookId);
        // No stored entry, or an empty one, means the book was never opened in the reader.
        if (TextUtils.isEmpty(schedule)) {
            return 0;
        }
        return JSON.parseObject(schedule, BookReadScheduleData.class).getChapterIndex();
    }

    /**
     * Stores the reading progress that getReadNumber reads, and posts it to the pages showing it.
     */
    public static void saveReadProgress(String bookId, int number, int page, String chapterName) {
        BookReadScheduleData data = new BookReadScheduleData();
        data.setBookId(bookId);
        data.setChapterIndex(number);
        data.setChapterPage(page);
        data.setChapterName(chapterName);
        // Stored as JSON under the book id, the same key and format getReadNumber parses.
        BaseApplication.getSharedHelper().savaBookReadingschedule(bookId, JSON.toJSONString(data));
        // The data object itself is the event, and BookReadScheduleDataEvent receives it.
        EventBus.getDefault().post(data);
    }

    /**
     * Opens the book's table of contents at a chapter.
     */
    public static void skipToTable(Context context, String bookId, String type, int number, NewBookInfoData infoData) {
        Intent intent = new Intent(context, FictionAndComicDetailsTableActivity.class);
        // The key is "bookid", not "book_id", and the chapter goes as an int here, unlike
        // skipToRead's String.
        intent.putExtra("bookid", bookId);
        intent.putExtra("type", type);
        intent.putExtra("number", number);
        intent.putExtra("bookdata", infoData);
        context.startActivity(intent);
    }

    public interface OnBookInfo {
        void onBookInfo(NewBookInfoData data);
    }

    /**
     * Textbook/getBookInfo: answers only a book that exists, while the activity is still open.
     */
    public static void getBookInfo(BaseActivity activity, String bookId, OnBookInfo onBookInfo) {
        Map<String, String> map = new HashMap<>();
        map.put("book_id", bookId);
        RxRequestManager.getInstance().getBookGetBookInfo(activity, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                NewBookInfoData data = JSON.parseObject(body, NewBookInfoData.class);
                // A response without data is dropped, and so is one that arrives after the
                // activity began finishing, so the callback never touches a closing screen.
                if (data.getData() != null && !activity.isFinishing()) {
                    onBookInfo.onBookInfo(data);
                }
            }
        });
    }

    public interface OnCollect {
        void onCollect(int isCollect);
    }

    /**
     * Textbook/doCollect adds the book to the shelf or takes it off again; asks to log in first.
     */
    public static void doCollect(BaseActivity activity, String bookId, OnCollect onCollect) {
        // Checked before any request, so a logged-out user gets the prompt and nothing is sent.
        if (TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            activity.nologin("您尚未登录，是否前往登录？");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("book_id", bookId);
        RxRequestManager.getInstance().getBookDoCollect(activity, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                if (object.getIntValue("code") == 3) {
                    activity.nologin(null);
                    return;
                }
                // The server's is_collect is the new shelf state, so the caller does not flip the
                // value itself.
                onCollect.onCollect(object.getJSONObject("data").getIntValue("is_collect"));
                ToastUtils.getInstance().showToast(object.getString("msg"));
            }
        });
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_fiction_and_comic_details;
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so events reach only a live screen.
        EventBus.getDefault().register(this);
        book_id = getIntent().getStringExtra("book_id");
        type = getIntent().getStringExtra("type");
        readNumber = getReadNumber(book_id);
        // Stored progress wins, and the "number" extra is used only when none is stored. Example:
        // nothing stored and "12" given → 12. parseInt throws on text that is not a number.
        if (readNumber == 0 && getIntent().getStringExtra("number") != null) {
            readNumber = Integer.parseInt(getIntent().getStringExtra("number"));
        }
        tvCollect = findViewById(R.id.tv_detail_collect);
        tvRead = findViewById(R.id.tv_detail_read);
        tvCollect.setOnClickListener(v -> collect());
        // With no progress known, reading starts at chapter 1.
        tvRead.setOnClickListener(v -> skipToRead(this, book_id, type, readNumber > 0 ? readNumber : 1));
        findViewById(R.id.tv_detail_report).setOnClickListener(v -> {
            Intent intent = new Intent(this, BookReportActivity.class);
            intent.putExtra("book_id", book_id);
            startActivity(intent);
        });
        // showRead asks the store, not readNumber, so a chapter taken only from the extra still
        // shows "开始阅读".
        showRead();
        detailsFragment = new FictionAndComicDetailsFragment();
        // commitAllowingStateLoss lets the fragment be added even if the activity state has
        // already been saved.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, detailsFragment).commitAllowingStateLoss();
        loadBookInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadBookInfo() {
        getBookInfo(this, book_id, data -> {
            infoData = data;
            // Taking the server's type means the read button opens the right reader even when the
            // extra was missing or different.
            type = data.getData().getType();
            showCollect();
            detailsFragment.setInfoData(infoData);
        });
    }

    private void showCollect() {
        tvCollect.setText(infoData.getData().getIs_collect() == 1 ? "已在书架" : "加入书架");
    }

    private void showRead() {
        tvRead.setText(getReadNumber(book_id) > 0 ? "继续阅读" : "开始阅读");
    }

    private void collect() {
        if (infoData == null) {
            return;
        }
        // Only the is_collect field and the button text change; the rest of infoData is not
        // fetched again.
        doCollect(this, book_id, isCollect -> {
            infoData.getData().setIs_collect(isCollect);
            showCollect();
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void seedevent(SeedEvent event) {
        // Seeds for other books are ignored.
        if (book_id != null && book_id.equals(event.getBookid())) {
            BaseApplication.getSharedHelper().savaBookSeed(book_id, event.getSeed());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bookInfoRefreshEvent(BookInfoRefreshEvent event) {
        loadBookInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fictionEvaluateEvent(FictionEvaluateEvent event) {
        loadBookInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BookReadScheduleDataEvent(BookReadScheduleData event) {
        // Progress for another book is ignored, but an event with no book id is accepted.
        if (event.getBookId() != null && !event.getBookId().equals(book_id)) {
            return;
        }
        readNumber = event.getChapterIndex();
        // Uses the event's chapter directly, so a later save that sets 0 turns the button back to
        // "开始阅读".
        tvRead.setText(readNumber > 0 ? "继续阅读" : "开始阅读");
    }
}

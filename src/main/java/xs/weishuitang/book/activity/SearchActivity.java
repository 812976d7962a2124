/*
 * Runs the search screen. It has a home view with local history, hot keywords, hot books and a
 * boutique grid, and a result view that replaces the home view after a search. History lives in a
 * local SQLite table of words with an updatetime. search saves the word, reloads the history list
 * and then queries the server. When the database file does not yet exist and a token is saved, the
 * account's server history is copied in during that first open. The back key returns from results
 * to the home view before it leaves the screen.
 */
package xs.weishuitang.book.activity;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.adapter.FictionSearchHotAdapter;
import xs.weishuitang.book.adapter.HotSearchAdapter;
import xs.weishuitang.book.adapter.SearchBookListAdapter;
import xs.weishuitang.book.adapter.SearchBoutiqueAdapter;
import xs.weishuitang.book.adapter.SearchHistoryAdapter;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.db.searchdb.DBSearchHelper;
import xs.weishuitang.book.entitty.BookGetHotNovelData;
import xs.weishuitang.book.entitty.BookNovelAreaData;
import xs.weishuitang.book.entitty.DoSearchData;
import xs.weishuitang.book.entitty.SearchHistorysBean;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 搜索：关键词搜书、本地搜索历史、热门搜索、热门书籍、精品推荐、求书
 */
public class SearchActivity extends BaseActivity {
    /**
     * Table used by saveHistory, loadHistory and clearHistory, with historyword, updatetime and
     * _id columns.
     */
    private static final String TABLE = "t_historywords";

    EditText editSearchContent;
    View scrollSearchHome;
    View linearSearchResult;
    View linearSearchNoResult;
    private SearchHistoryAdapter historyAdapter;
    private HotSearchAdapter hotSearchAdapter;
    private FictionSearchHotAdapter hotBookAdapter;
    private SearchBoutiqueAdapter boutiqueAdapter;
    private SearchBookListAdapter bookListAdapter;
    private DBSearchHelper dbSearchHelper;
    /**
     * Last searched word; needBook sends it as the book name, so it is null until a search runs.
     */
    private String keyword;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.text_main_title_center)).setText("搜索");
        editSearchContent = findViewById(R.id.edit_search_content);
        scrollSearchHome = findViewById(R.id.scroll_search_home);
        linearSearchResult = findViewById(R.id.linear_search_result);
        linearSearchNoResult = findViewById(R.id.linear_search_no_result);
        // A missing database file means this device has no history yet: the account's history fills it.
        boolean firstUse = !getDatabasePath("search_home_history.db").exists();
        // loadHistory opens the database further down, so after the first run the file exists and
        // later opens skip the server copy.
        dbSearchHelper = new DBSearchHelper(this);

        historyAdapter = new SearchHistoryAdapter(this);
        setList(R.id.recycler_search_history, historyAdapter, new GridLayoutManager(this, 3));
        historyAdapter.setOnItemClickListener((position, view) -> {
            // Negative positions, such as RecyclerView's -1 for an item no longer bound, are
            // ignored before indexing.
            if (position >= 0) {
                search(historyAdapter.getDataList().get(position).getHistoryword());
            }
        });
        hotSearchAdapter = new HotSearchAdapter(this);
        setList(R.id.recycler_hot_search, hotSearchAdapter, new GridLayoutManager(this, 3));
        hotSearchAdapter.setOnItemClickListener((position, view) -> {
            if (position >= 0) {
                search(hotSearchAdapter.getDataList().get(position));
            }
        });
        hotBookAdapter = new FictionSearchHotAdapter(this);
        // Hot books scroll sideways; history, hot keywords and boutique use three-column grids.
        setList(R.id.recycler_search_hot_book, hotBookAdapter, new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        boutiqueAdapter = new SearchBoutiqueAdapter(this);
        setList(R.id.recycler_search_boutique, boutiqueAdapter, new GridLayoutManager(this, 3));
        bookListAdapter = new SearchBookListAdapter(this);
        setList(R.id.recycler_search_result, bookListAdapter, new LinearLayoutManager(this));
        bookListAdapter.setOnItemClickListener((position, view) -> {
            if (position >= 0) {
                DoSearchData.DataBean book = bookListAdapter.getDataList().get(position);
                FictionAndComicDetailsActivity.skipToThe(this, book.getId(), book.getType());
            }
        });

        // The submit button and the keyboard's search action both trim the text and go through
        // search.
        findViewById(R.id.text_search_submit).setOnClickListener(v -> search(editSearchContent.getText().toString().trim()));
        editSearchContent.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(editSearchContent.getText().toString().trim());
                return true;
            }
            return false;
        });
        findViewById(R.id.text_search_clear).setOnClickListener(v -> clearHistory());
        findViewById(R.id.text_need_book).setOnClickListener(v -> needBook());

        loadHistory();
        // The server history is asked for only on first use and only when a token is saved, since
        // the request belongs to the account.
        if (firstUse && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            getHistorySearch();
        }
        getHotSearch();
        getHotBooks();
        getBoutique();
    }

    /**
     * Shared setup for the five lists, each found by its view id.
     */
    private void setList(int id, RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager) {
        RecyclerView recyclerView = findViewById(id);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // While results are showing, back returns to the home view and keeps the text and the
        // results.
        if (linearSearchResult.getVisibility() == View.VISIBLE) {
            showResult(false);
            return;
        }
        super.onBackPressed();
    }

    private void showResult(boolean show) {
        scrollSearchHome.setVisibility(show ? View.GONE : View.VISIBLE);
        linearSearchResult.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Empty input stops with a toast before anything is saved. Otherwise the word is stored, the
     * history redrawn and the keyboard closed before the request, so the history changes even if
     * the search fails. Example: searching a word already in the history only refreshes its
     * updatetime, which moves it to the front.
     */
    private void search(String word) {
        if (TextUtils.isEmpty(word)) {
            ToastUtils.getInstance().showToast("请输入搜索内容");
            return;
        }
        keyword = word;
        // Writing the word back shows a tapped history or hot keyword in the box, and the cursor
        // goes to its end.
        editSearchContent.setText(word);
        editSearchContent.setSelection(word.length());
        saveHistory(word);
        loadHistory();
        closeKeyboard();
        Map<String, String> map = new HashMap<>();
        map.put("keyword", word);
        RxRequestManager.getInstance().getBookDoSearch(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                DoSearchData data = JSON.parseObject(body, DoSearchData.class);
                // Null data counts as no results, so the empty-state view appears.
                List<DoSearchData.DataBean> books = data.getData() == null ? new ArrayList<>() : data.getData();
                bookListAdapter.setData(books);
                linearSearchNoResult.setVisibility(books.isEmpty() ? View.VISIBLE : View.GONE);
                // The result view is shown even for no results, with the empty-state view inside
                // it.
                showResult(true);
            }
        });
    }

    private void needBook() {
        Map<String, String> map = new HashMap<>();
        // keyword is null before any search; otherwise it is the last word passed to search.
        map.put("book_name", keyword);
        RxRequestManager.getInstance().postNeedBookFeedback(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // Only code 1 shows the confirmation; any other code is silent.
                if (isOk(body)) {
                    ToastUtils.getInstance().showToast("求书已提交，上架后会通知您");
                }
            }
        });
    }

    private void getHistorySearch() {
        RxRequestManager.getInstance().getHistorySearch(this, new HashMap<>(), RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                if (!isOk(body)) {
                    return;
                }
                // Reads the data array as beans and stores only each historyword.
                List<SearchHistorysBean> words = JSON.parseObject(body).getJSONArray("data").toJavaList(SearchHistorysBean.class);
                // The server lists newest first; saving oldest first keeps that order by updatetime.
                for (int i = words.size() - 1; i >= 0; i--) {
                    saveHistory(words.get(i).getHistoryword());
                }
                // Reloads once after the whole batch rather than after each word.
                loadHistory();
            }
        });
    }

    private void getHotSearch() {
        RxRequestManager.getInstance().getHotSearch(this, new HashMap<>(), RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                if (isOk(body)) {
                    // Hot keywords come as plain strings and are passed straight to search when
                    // tapped.
                    hotSearchAdapter.setData(JSON.parseObject(body).getJSONArray("data").toJavaList(String.class));
                }
            }
        });
    }

    private void getHotBooks() {
        RxRequestManager.getInstance().getBookGetHotNovel(this, new HashMap<>(), RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                BookGetHotNovelData data = JSON.parseObject(body, BookGetHotNovelData.class);
                if (data.getData() != null) {
                    hotBookAdapter.setData(data.getData());
                }
            }
        });
    }

    private void getBoutique() {
        Map<String, String> map = new HashMap<>();
        // Boutique books depend on the gender type held by the application instance.
        map.put("gender_type", BaseApplication.getInstance().getGender_type());
        RxRequestManager.getInstance().getBookGetNovelAreaBook(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                BookNovelAreaData data = JSON.parseObject(body, BookNovelAreaData.class);
                // Only the first area's book_list is used; null or empty data leaves the grid as
                // it was.
                if (data.getData() != null && !data.getData().isEmpty() && data.getData().get(0).getBook_list() != null) {
                    boutiqueAdapter.setData(data.getData().get(0).getBook_list());
                }
            }
        });
    }

    /**
     * Parses the body only for its code; 1 is success.
     */
    private static boolean isOk(String body) {
        return JSON.parseObject(body).getIntValue("code") == 1;
    }

    /**
     * Works as an upsert by word. When the update changes zero rows the word is new, so the same
     * values plus the word are inserted. Example: saving "abc" twice leaves one row, whose
     * updatetime is that of the second save.
     */
    private void saveHistory(String word) {
        SQLiteDatabase db = dbSearchHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("updatetime", System.currentTimeMillis());
        if (db.update(TABLE, values, "historyword = ?", new String[]{word}) == 0) {
            values.put("historyword", word);
            db.insert(TABLE, null, values);
        }
    }

    private void loadHistory() {
        List<SearchHistorysBean> words = new ArrayList<>();
        // Newest first by updatetime; _id DESC breaks ties, such as words saved in the same
        // millisecond during the server import. try-with-resources closes the cursor.
        try (Cursor cursor = dbSearchHelper.getReadableDatabase().query(TABLE, new String[]{"historyword"},
                null, null, null, null, "updatetime DESC, _id DESC")) {
            while (cursor.moveToNext()) {
                SearchHistorysBean bean = new SearchHistorysBean();
                bean.setHistoryword(cursor.getString(0));
                words.add(bean);
            }
        }
        historyAdapter.setData(words);
    }

    private void clearHistory() {
        // Deletes every local row. The server history is not touched and not fetched again,
        // because the database file still exists.
        dbSearchHelper.getWritableDatabase().delete(TABLE, null, null);
        loadHistory();
    }

    @Override
    protected void onDestroy() {
        // Closes the helper that the history calls opened.
        dbSearchHelper.close();
        super.onDestroy();
    }
}

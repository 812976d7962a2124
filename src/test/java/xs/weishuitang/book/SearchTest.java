/*
 * Robolectric tests drive the search screen against a local backend server that setUp starts fresh
 * for each test. setUp also clears the saved user token and deletes the local history database, so
 * every test starts with no search history. Each test types keywords, clicks RecyclerView rows and
 * reads the adapters' data lists to check results, history, hot searches, hot books and the
 * request-a-book path. Server answers arrive asynchronously, so the helpers poll adapter state
 * with waitFor instead of relying only on idling the main looper.
 */
package xs.weishuitang.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xs.weishuitang.book.TestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import xs.weishuitang.book.activity.SearchActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.BookGetHotNovelData;
import xs.weishuitang.book.entitty.DoSearchData;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /**
     * Kept in a static field so aBookNotFoundCanBeRequested can read what the server stored after
     * a request.
     */
    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.startFresh();
        BaseApplication.getSharedHelper().saveUsertoken("");
        // With the history database gone, the history lists can be compared exactly against only
        // the searches each test makes.
        RuntimeEnvironment.getApplication().deleteDatabase("search_home_history.db");
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void homeSearchButtonOpensSearchAndAResultOpensItsDetails() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs work posted during setup so the search icon's click handler sees a settled
        // activity.
        idle();
        main.findViewById(R.id.iv_search).performClick();
        // Robolectric records the started intent instead of launching it, so the test builds
        // SearchActivity itself from that intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        search(search, "剑仙");
        assertEquals(View.VISIBLE, search.findViewById(R.id.linear_search_result).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.scroll_search_home).getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.linear_search_no_result).getVisibility());
        assertEquals(List.of("云上剑仙"), names(list(search, R.id.recycler_search_result)));

        click(search, R.id.recycler_search_result, 0);
        Intent details = shadowOf(search).getNextStartedActivity();
        assertEquals(FictionAndComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("4", details.getStringExtra("book_id"));
        assertEquals("2", details.getStringExtra("type"));

        // Back from the result panel returns to the home panel rather than closing the activity.
        search.onBackPressed();
        assertEquals(View.VISIBLE, search.findViewById(R.id.scroll_search_home).getVisibility());
    }

    @Test
    public void emptyKeywordIsRefusedWithoutARequest() {
        SearchActivity search = open();
        ((EditText) search.findViewById(R.id.edit_search_content)).setText("   ");
        search.findViewById(R.id.text_search_submit).performClick();
        // The toast is posted to the main looper, so idling makes it visible to ShadowToast.
        idle();
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        // An empty history list shows the blank keyword was not recorded.
        assertEquals(0, list(search, R.id.recycler_search_history).getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.linear_search_result).getVisibility());
    }

    @Test
    public void historyIsKeptNewestFirstReusedAndCleared() {
        SearchActivity search = open();
        search(search, "星海");
        search(search, "山河");
        // The later search comes first.
        assertEquals(List.of("山河", "星海"), words(search, R.id.recycler_search_history));

        // The history list sits on the home panel, so the test returns there before clicking a
        // history row.
        search.onBackPressed();
        // Row 1 is the older word; clicking it reruns that search, fills the edit box and moves
        // the word to the front.
        answered(search, () -> click(search, R.id.recycler_search_history, 1));
        assertEquals("星海来信", first(search));
        assertEquals("星海", ((EditText) search.findViewById(R.id.edit_search_content)).getText().toString());
        assertEquals(List.of("星海", "山河"), words(search, R.id.recycler_search_history));

        // A new activity reads history back from storage, so the same order here shows the
        // reordering was persisted.
        SearchActivity again = open();
        assertEquals(List.of("星海", "山河"), words(again, R.id.recycler_search_history));
        again.findViewById(R.id.text_search_clear).performClick();
        assertEquals(0, list(again, R.id.recycler_search_history).getItemCount());
        // A third activity still shows no history, so clearing also reached storage.
        assertEquals(0, list(open(), R.id.recycler_search_history).getItemCount());
    }

    @Test
    public void firstUseOfALoggedInUserRestoresTheAccountsHistory() {
        // The token is saved before the activity opens so the screen starts as a logged-in user.
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        SearchActivity search = open();
        // The account's history comes from the server, so the test waits until the list fills.
        waitFor(() -> list(search, R.id.recycler_search_history).getItemCount() > 0);
        assertEquals(List.of("星海"), words(search, R.id.recycler_search_history));
    }

    @Test
    public void hotSearchesAreCountedFromSearchesAndHotBooksShow() {
        SearchActivity search = open();
        waitFor(() -> list(search, R.id.recycler_search_boutique).getItemCount() > 0
                && list(search, R.id.recycler_search_hot_book).getItemCount() > 0);
        assertEquals(List.of("剑仙", "星海", "猫咪"), words(search, R.id.recycler_hot_search));
        assertEquals(List.of("山河旧梦", "星海来信", "长街灯火"), names(list(search, R.id.recycler_search_hot_book)));

        // Three searches for the third hot word move it to the top when a new activity loads the
        // hot list again.
        for (int i = 0; i < 3; i++) {
            answered(search, () -> click(search, R.id.recycler_hot_search, 2));
            assertEquals("猫咪咖啡馆", first(search));
            // Back to the home panel so the hot-search row can be clicked in the next round.
            search.onBackPressed();
        }
        SearchActivity again = open();
        assertEquals(List.of("猫咪", "剑仙", "星海"), words(again, R.id.recycler_hot_search));
    }

    @Test
    public void aBookNotFoundCanBeRequested() {
        SearchActivity search = open();
        search(search, "不存在的书");
        assertEquals(View.VISIBLE, search.findViewById(R.id.linear_search_no_result).getVisibility());
        search.findViewById(R.id.text_need_book).performClick();
        // The feedback request is asynchronous, so the toast is polled rather than read once.
        waitFor(() -> "求书已提交，上架后会通知您".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray asked = server.data().getJSONArray("book_feedback");
        assertEquals("不存在的书", asked.getJSONObject(0).getString("book_name"));
    }

    private SearchActivity open() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // A filled hot-search list is taken as the sign that the screen's first load has arrived.
        waitFor(() -> list(search, R.id.recycler_hot_search).getItemCount() > 0);
        return search;
    }

    private static void search(SearchActivity search, String keyword) {
        ((EditText) search.findViewById(R.id.edit_search_content)).setText(keyword);
        // Returns only after the result list has been replaced.
        answered(search, () -> search.findViewById(R.id.text_search_submit).performClick());
    }

    /** Runs the action and waits until the search results it asked for have arrived. */
    private static void answered(SearchActivity search, Runnable action) {
        // The wait compares by reference, so it ends once the adapter holds a different list
        // object than before, not when the old list changes in place.
        Object before = list(search, R.id.recycler_search_result).getDataList();
        action.run();
        waitFor(() -> list(search, R.id.recycler_search_result).getDataList() != before);
    }

    private static String first(SearchActivity search) {
        List<String> names = names(list(search, R.id.recycler_search_result));
        // Null when the search returned no rows.
        return names.isEmpty() ? null : names.get(0);
    }

    private static void click(SearchActivity search, int id, int position) {
        RecyclerView recycler = search.findViewById(id);
        // A RecyclerView only creates view holders during layout, so without measuring and laying
        // it out at a fixed 1080 by 1920 size, findViewHolderForAdapterPosition would return null
        // for every position.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        // Fails with the missing position, for example a row past the end of a short list.
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
    }

    private static BaseItemClickAdapter list(SearchActivity search, int id) {
        // The cast holds only for recyclers whose adapter extends BaseItemClickAdapter; every id
        // passed in this class is used that way.
        return (BaseItemClickAdapter) ((RecyclerView) search.findViewById(id)).getAdapter();
    }

    private static List<String> words(SearchActivity search, int id) {
        List<String> out = new ArrayList<>();
        for (Object o : list(search, id).getDataList()) {
            // History and hot-search items are compared through toString.
            out.add(o.toString());
        }
        return out;
    }

    private static List<String> names(BaseItemClickAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (Object o : adapter.getDataList()) {
            // Only the two known bean types give a name; any other item is skipped, so the
            // returned list can be shorter than the adapter's.
            if (o instanceof DoSearchData.DataBean) {
                out.add(((DoSearchData.DataBean) o).getName());
            } else if (o instanceof BookGetHotNovelData.DataBean) {
                out.add(((BookGetHotNovelData.DataBean) o).getName());
            }
        }
        return out;
    }

    private static void idle() {
        // Runs only tasks already queued on the main looper and does not wait for background
        // network work, which is why the other tests use waitFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

}

package xs.weishuitang.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xs.weishuitang.book.TestSupport.count;
import static xs.weishuitang.book.TestSupport.login;
import static xs.weishuitang.book.TestSupport.mainTab;
import static xs.weishuitang.book.TestSupport.nextStarted;
import static xs.weishuitang.book.TestSupport.page;
import static xs.weishuitang.book.TestSupport.text;
import static xs.weishuitang.book.TestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.BackendServer;
import server.WalletApi;
import xs.weishuitang.book.activity.NewBookMoretionActivity;
import xs.weishuitang.book.activity.SearchActivity;
import xs.weishuitang.book.activity.min.ActivitesActivity;
import xs.weishuitang.book.activity.min.AreaMoreActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.activity.min.LimitFreeActivity;
import xs.weishuitang.book.activity.min.RankingListActivity;
import xs.weishuitang.book.activity.min.RmdMoreActivity;
import xs.weishuitang.book.adapter.AreaTypeAdapter;
import xs.weishuitang.book.adapter.ComicDetailsAdapter;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.network.RxRequestManager;

/** Home and library tabs (issue 4), through MainActivity and the stand-in server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Unlike the details tests, this does not clear the token. Tests that need a user log in
        // themselves.
        server = TestSupport.startFresh();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Builds through resume without checking the intent's target.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static View firstChild(View root, int recyclerId) {
        RecyclerView recycler = root.findViewById(recyclerId);
        // Waits for a laid-out row, because getChildAt returns null until the list has laid out.
        waitFor("a laid-out row", () -> recycler.getChildCount() > 0);
        // Child 0 is the first row on screen. In a freshly laid-out list that is adapter position
        // 0.
        return recycler.getChildAt(0);
    }

    @Test
    public void homeChannelsShowAreasBannerAndPicks() {
        MainActivity main = mainTab("1").get();
        // Pages 0 to 3 are recommend, boys, girls and comics.
        View recommend = page(main, 0);
        waitFor("recommend areas", () -> count(recommend, R.id.recycler_main_two_fiction_type) == 2);
        View boys = page(main, 1);
        waitFor("boys areas", () -> count(boys, R.id.recycler_main_two_fiction_type) == 3);
        // The boys page has its own picks and banner, in addition to the area rows.
        waitFor("picks", () -> count(boys, R.id.recycler_fiction_hot_boutique) == 3);
        waitFor("banner", () -> ((com.youth.banner.Banner) boys.findViewById(R.id.banner_fiction_search_top)).getRealCount() == 2);
        View girls = page(main, 2);
        waitFor("girls areas", () -> count(girls, R.id.recycler_main_two_fiction_type) == 3);

        firstChild(boys, R.id.recycler_fiction_hot_boutique).performClick();
        Intent details = nextStarted();
        assertEquals(FictionAndComicDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first boys' pick is book "2".
        assertEquals("2", details.getStringExtra("book_id"));

        View area = firstChild(recommend, R.id.recycler_main_two_fiction_type);
        // the adapters drop a tap within 2 s of the last one (a static time that outlives a test)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        firstChild(area, R.id.recycler_fiction_search_boutique).performClick();
        // Tapping the first book of the first recommend area opens book "1".
        assertEquals("1", nextStarted().getStringExtra("book_id"));
    }

    @Test
    public void areaRowBoundAgainKeepsOneSpacing() {
        View recommend = page(mainTab("1").get(), 0);
        waitFor("recommend areas", () -> count(recommend, R.id.recycler_main_two_fiction_type) == 2);
        RecyclerView areas = recommend.findViewById(R.id.recycler_main_two_fiction_type);
        AreaTypeAdapter adapter = (AreaTypeAdapter) areas.getAdapter();
        // The holder is made by hand, so the rebinding below does not depend on scrolling.
        RecyclerView.ViewHolder row = adapter.createViewHolder(areas, 0);
        RecyclerView books = row.itemView.findViewById(R.id.recycler_fiction_search_boutique);
        // a row scrolled away and back is bound again onto the same recycler (area 2 is the
        // two-column grid, area 1 the hot grid, which has no spacing)
        adapter.onBindViewHolder(row, 1);
        // Binding the same row twice must still leave exactly one spacing, not two.
        adapter.onBindViewHolder(row, 1);
        assertEquals(1, books.getItemDecorationCount());
        adapter.onBindViewHolder(row, 0);
        // Rebinding the row as an area without spacing must remove the spacing the earlier bind
        // added.
        assertEquals(0, books.getItemDecorationCount());
    }

    @Test
    public void homeCardContinuesTheLastReadBook() {
        // User 1002 has no reading record yet, so the card starts hidden.
        login("token-1002");
        ActivityController<MainActivity> controller = mainTab("1");
        MainActivity main = controller.get();
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.main_container);
        View card = home.getView().findViewById(R.id.cv_host_home_book);
        assertEquals(View.GONE, card.getVisibility());
        Map<String, String> map = new HashMap<>();
        map.put("book_id", "2");
        map.put("number", "1");
        // An array lets the anonymous callback set a flag the wait can read.
        boolean[] read = {false};
        // Records book "2", chapter "1" as read through the same request the reader sends.
        RxRequestManager.getInstance().getBookDoRead(RuntimeEnvironment.getApplication(), map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                read[0] = true;
            }
        });
        waitFor("the reading record", () -> read[0]);
        // back to home from the reader
        controller.pause().resume();
        // The card is filled on resume, not when the request finishes.
        waitFor("the last-read card", () -> card.getVisibility() == View.VISIBLE);
        assertEquals("星海来信", text(card, R.id.tv_host_home_book_name));
        assertEquals("第一章 来信", text(card, R.id.tv_host_home_book_chapter));

        card.findViewById(R.id.tv_host_home_book_read).performClick();
        Intent reader = nextStarted();
        // The reader's class is named by string because it is not imported here.
        assertEquals("xs.weishuitang.book.activity.FictionReadContentActivity", reader.getComponent().getClassName());
        assertEquals("2", reader.getStringExtra("book_id"));
        assertEquals("1", reader.getStringExtra("number"));
    }

    @Test
    public void expiredLoginOnHomeAsksToLogInAgain() {
        login("token-expired");
        mainTab("1");
        waitFor("login prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("登录已过期,请重新登录,是否前往重新登录?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The expired login also clears the saved token, so the user is logged out.
        assertEquals("", BaseApplication.getSharedHelper().getUsertoken());
    }

    @Test
    public void homeShortcutsOpenTheirLists() {
        MainActivity main = mainTab("1").get();
        View boys = page(main, 1);
        int[] ids = {R.id.list_book, R.id.publish_book, R.id.limit_free, R.id.activity_container, R.id.linear_hot_more, R.id.more_recommend};
        // publish_book and limit_free both open LimitFreeActivity.
        Class<?>[] targets = {RankingListActivity.class, LimitFreeActivity.class, LimitFreeActivity.class, ActivitesActivity.class,
                NewBookMoretionActivity.class, RmdMoreActivity.class};
        for (int i = 0; i < ids.length; i++) {
            boys.findViewById(ids[i]).performClick();
            // Runs the main looper forward a second so the tap's posted work has started the
            // activity before the intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(targets[i].getName(), nextStarted().getComponent().getClassName());
        }
        // The search icon sits on the home fragment's view, not on a channel page.
        main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView().findViewById(R.id.iv_search).performClick();
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        boys.findViewById(R.id.library_book).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The library shortcut switches tabs instead of starting an activity. Tab 2 is the
        // library.
        assertEquals(2, main.getCurrentTab());
    }

    @Test
    public void libraryFiltersByCategoryStatusChargeAndGender() {
        MainActivity main = mainTab("2").get();
        View library = main.getSupportFragmentManager().findFragmentById(R.id.main_container).getView();
        waitFor("categories", () -> count(library, R.id.recycler_four_home_type_all) == 6);
        waitFor("all books", () -> count(library, R.id.recycler_four_home_type_content) == 5);

        // status row: 全部, 连载, 完结
        RecyclerView status = library.findViewById(R.id.recycler_four_home_type_status);
        waitFor("status tags", () -> status.getChildCount() == 3);
        status.getChildAt(2).performClick();
        // The status choice is kept on the application object, where the filter reads it.
        assertEquals("2", BaseApplication.getInstance().getOver_type());
        waitFor("finished books", () -> count(library, R.id.recycler_four_home_type_content) == 2);
        // The tags line lists category, gender and status in that order.
        assertEquals("全部 · 全部 · 完结", text(library, R.id.text_type_tags));

        library.findViewById(R.id.btn_main_home_recommend).performClick();
        // The boys button sets gender "1". Filters combine, so the finished books narrow from 2 to
        // 1.
        assertEquals("1", BaseApplication.getInstance().getGender_type());
        waitFor("finished books for boys", () -> count(library, R.id.recycler_four_home_type_content) == 1);

        // charge row: 全部, 免费, 付费 -> the finished book for boys is free
        ((RecyclerView) library.findViewById(R.id.recycler_four_home_type_style)).getChildAt(2).performClick();
        // When no book matches, the list is emptied and the empty notice is shown.
        waitFor("the empty notice", () -> library.findViewById(R.id.linear_no_have_comments_msg).getVisibility() == View.VISIBLE);
        assertEquals(0, count(library, R.id.recycler_four_home_type_content));
    }

    @Test
    public void areaMoreListsAllBooksOfTheArea() {
        MainActivity main = mainTab("1").get();
        View area = firstChild(page(main, 0), R.id.recycler_main_two_fiction_type);
        waitFor("area title", () -> !text(area, R.id.text_linear_fiction_main_type).isEmpty());
        area.findViewById(R.id.linear_featured_more).performClick();
        Intent intent = nextStarted();
        assertEquals(AreaMoreActivity.class.getName(), intent.getComponent().getClassName());

        AreaMoreActivity more = open(AreaMoreActivity.class, intent);
        // The title comes from the area record, not from the intent.
        assertEquals("热销新品", text(more.getWindow().getDecorView(), R.id.text_main_title_center));
        waitFor("area books", () -> count(more.getWindow().getDecorView(), R.id.recycler_featured_more) == 3);

        // An area id with no area gets an error toast and an empty list.
        AreaMoreActivity unknown = open(AreaMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), AreaMoreActivity.class).putExtra("area_id", "99"));
        waitFor("the error toast", () -> "专区不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, count(unknown.getWindow().getDecorView(), R.id.recycler_featured_more));
    }

    @Test
    public void moreEditorPicksArePaged() {
        RmdMoreActivity more = open(RmdMoreActivity.class, new Intent(RuntimeEnvironment.getApplication(), RmdMoreActivity.class));
        // Only the first page is checked here.
        waitFor("picks", () -> count(more.getWindow().getDecorView(), R.id.recycler_featured_more) == 4);
        assertEquals("编辑推荐", text(more.getWindow().getDecorView(), R.id.text_main_title_center));
    }

    @Test
    public void newBookSelectionRanksNewBooksByHeat() {
        NewBookMoretionActivity books = open(NewBookMoretionActivity.class, new Intent(RuntimeEnvironment.getApplication(), NewBookMoretionActivity.class));
        View root = books.getWindow().getDecorView();
        waitFor("new books", () -> count(root, R.id.recycler_new_book_selection) == 3);
        View first = firstChild(root, R.id.recycler_new_book_selection);
        assertEquals("山河旧梦", text(first, R.id.text_fiction_hot_boutique_title));
        // Only the top-ranked book shows the champion badge.
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_fiction_hot_champion).getVisibility());
        first.performClick();
        assertEquals("1", nextStarted().getStringExtra("book_id"));
    }

    @Test
    public void rankingListsPutTheTopThreeAboveTheRest() {
        // Adds novels 6 and 7 with heat 6 and 7, so the novel ranking has 5 entries.
        for (int i = 6; i <= 7; i++) {
            server.data().getJSONArray("books").add(new JSONObject().fluentPut("id", "" + i).fluentPut("name", "新书" + i)
                    .fluentPut("type", 1).fluentPut("category", "都市").fluentPut("category_id", "3").fluentPut("over_type", 1).fluentPut("hot", i));
        }
        RankingListActivity ranking = open(RankingListActivity.class, new Intent(RuntimeEnvironment.getApplication(), RankingListActivity.class));
        ViewPager pager = ranking.findViewById(R.id.viewpager_ranking_list);
        assertEquals(2, pager.getAdapter().getCount());
        Fragment novels = ((ComicDetailsAdapter) pager.getAdapter()).getItem(0);
        // The top three have their own views, so the list holds only the remaining 2. The
        // fragment's view exists only once the pager has created it.
        waitFor("novel rank", () -> novels.getView() != null && count(novels.getView(), R.id.recycler_ranking_list_order) == 2);
        // A rank and two spaces come before each top-three title.
        assertEquals("1  山河旧梦", text(novels.getView(), R.id.text_ranking_top_one));
        View fourth = firstChild(novels.getView(), R.id.recycler_ranking_list_order);
        assertEquals("4", text(fourth, R.id.text_other_sort));
        // Heat 7 ranks fourth, ahead of 新书6.
        assertEquals("新书7", text(fourth, R.id.text_book_shelf_title));

        // The comic page is created only when selected, so its fragment is read after this.
        pager.setCurrentItem(1);
        Fragment comics = ((ComicDetailsAdapter) pager.getAdapter()).getItem(1);
        waitFor("comic rank", () -> comics.getView() != null && !text(comics.getView(), R.id.text_ranking_top_one).isEmpty());
        assertEquals("1  云上剑仙", text(comics.getView(), R.id.text_ranking_top_one));
        // With only two comics, the third top slot stays empty.
        assertEquals("", text(comics.getView(), R.id.text_ranking_top_three));
        comics.getView().findViewById(R.id.text_ranking_top_two).performClick();
        Intent details = nextStarted();
        assertEquals("5", details.getStringExtra("book_id"));
        // The detail intent carries type "2", so details opens as a comic.
        assertEquals("2", details.getStringExtra("type"));
    }

    @Test
    public void limitedFreeListHidesEndedOffersAndFreeListShowsFreeBooks() {
        LimitFreeActivity limit = open(LimitFreeActivity.class, new Intent(RuntimeEnvironment.getApplication(), LimitFreeActivity.class)
                .putExtra("kind", LimitFreeActivity.KIND_LIMIT));
        View root = limit.getWindow().getDecorView();
        // Only offers whose end time has not yet passed are listed.
        waitFor("limited-free books", () -> count(root, R.id.recycler_featured_more) == 1);
        assertEquals("限时免费", text(root, R.id.text_main_title_center));
        assertEquals("限免至 2099-12-31 23:59:59", text(firstChild(root, R.id.recycler_featured_more), R.id.time_text_view));

        LimitFreeActivity free = open(LimitFreeActivity.class, new Intent(RuntimeEnvironment.getApplication(), LimitFreeActivity.class)
                .putExtra("kind", LimitFreeActivity.KIND_FREE));
        // The free kind lists free books, without any end time.
        waitFor("free books", () -> count(free.getWindow().getDecorView(), R.id.recycler_featured_more) == 2);
    }

    @Test
    public void comicChannelShowsAreasAndPagedComics() {
        MainActivity main = mainTab("1").get();
        View comics = page(main, 3);
        waitFor("comic areas", () -> "人气推荐".equals(text(comics, R.id.text_comic_area_one)));
        assertEquals(2, count(comics, R.id.recycler_comic_area_one));
        assertEquals(1, count(comics, R.id.recycler_comic_area_two));
        assertEquals("原创精品", text(comics, R.id.text_comic_area_three));
        waitFor("also-like comics", () -> count(comics, R.id.recycler_comic_also_like) == 2);
        firstChild(comics, R.id.recycler_comic_area_three).performClick();
        Intent details = nextStarted();
        assertEquals("4", details.getStringExtra("book_id"));
        assertEquals("2", details.getStringExtra("type"));
    }

    @Test
    public void promotionalActivityRewardIsClaimableOnlyAfterItsChargeIsPaid() {
        login();
        ActivitesActivity activity = open(ActivitesActivity.class, new Intent(RuntimeEnvironment.getApplication(), ActivitesActivity.class));
        View root = activity.getWindow().getDecorView();
        waitFor("activity info", () -> "读者小王".equals(text(root, R.id.tv_nickname)));
        // The balance starts at 100 coins.
        assertEquals("100", text(root, R.id.tv_coins));
        assertTrue(text(root, R.id.time_text_view).startsWith("剩余"));

        root.findViewById(R.id.all_get_tv).performClick();
        // Before the charge is paid, claiming is refused and the balance stays unchanged.
        waitFor("the refusal", () -> "暂无可领取的奖励".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("100", text(root, R.id.tv_coins));

        // the activity's charge places an order that stays unpaid until the test pays it
        root.findViewById(R.id.charge_tv).performClick();
        waitFor("the unpaid order", () -> "未安装微信，无法完成支付".equals(ShadowToast.getTextOfLatestToast()));
        // Marks order WX1000 as paid on the server, as a payment callback would.
        WalletApi.markPaid(server, "WX1000");
        root.findViewById(R.id.all_get_tv).performClick();
        // The claim succeeds only after payment, and the balance goes from 100 to 3900.
        waitFor("the claimed reward", () -> "3900".equals(text(root, R.id.tv_coins)));

        // Moving the end time into the past makes a newly opened screen show that the activity has
        // ended.
        server.data().getJSONObject("activity").put("end_time", "2001-01-01 00:00:00");
        ActivitesActivity ended = open(ActivitesActivity.class, new Intent(RuntimeEnvironment.getApplication(), ActivitesActivity.class));
        waitFor("the end notice", () -> "活动已结束".equals(text(ended.getWindow().getDecorView(), R.id.time_text_view)));
    }
}

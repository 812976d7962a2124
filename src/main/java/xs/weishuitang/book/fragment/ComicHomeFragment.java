/*
 * Builds the comic channel's home page: three area lists filled from one area-list request, and a
 * paged "also like" list below them. initView creates the adapters and the SpringView listener,
 * where pull-to-refresh reruns initData and load-more asks for the page after the current one.
 * initData sends the area request and then loads page 1 at once, without waiting for the area
 * response. Both requests share the inherited net_map, which is cleared before each. Responses are
 * ignored while springComicHome is still null, meaning before initView has run.
 */
package xs.weishuitang.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.liaoinstan.springview.widget.SpringView;

import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.AreaMoreActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.adapter.MainHomeAlsoLikeAdapter;
import xs.weishuitang.book.adapter.MainHomeRecommendAdapter;
import xs.weishuitang.book.adapter.MainHomeRomancedAdapter;
import xs.weishuitang.book.adapter.MainOriginalBoutiqueAdapter;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.BookGetCartoonAreaListData;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 书城-漫画频道：漫画专区（推荐、言情、原创精品）和分页的猜你喜欢
 */
public class ComicHomeFragment extends BaseFragment {
    /**
     * Parallel to RECYCLER_IDS and areaAdapters: index i in all three refers to the i-th area in
     * the server's response.
     */
    private static final int[] TITLE_IDS = {R.id.text_comic_area_one, R.id.text_comic_area_two, R.id.text_comic_area_three};
    private static final int[] RECYCLER_IDS = {R.id.recycler_comic_area_one, R.id.recycler_comic_area_two, R.id.recycler_comic_area_three};

    private SpringView springComicHome;
    /**
     * Slot order fixes which adapter shows which server area: slot 0 takes the first area, slot 1
     * the second, slot 2 the third.
     */
    private final BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean>[] areaAdapters = new BaseItemClickAdapter[3];
    private MainHomeAlsoLikeAdapter alsoLikeAdapter;
    /**
     * Last page shown in the "also like" list; load-more asks for page + 1, and only the return of
     * AreaMoreActivity.showPage updates it.
     */
    private int page = 1;

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comic_home, container, false);
    }

    @Override
    public void initView() {
        areaAdapters[0] = new MainHomeRecommendAdapter(getActivity());
        areaAdapters[1] = new MainHomeRomancedAdapter(getActivity());
        areaAdapters[2] = new MainOriginalBoutiqueAdapter(getActivity());
        for (int i = 0; i < areaAdapters.length; i++) {
            RecyclerView recyclerView = m_rootview.findViewById(RECYCLER_IDS[i]);
            // Slot 2 is a single-column list, and the other two slots are three-column grids.
            recyclerView.setLayoutManager(i == 2 ? new LinearLayoutManager(getActivity()) : new GridLayoutManager(getActivity(), 3));
            recyclerView.setAdapter(areaAdapters[i]);
            openDetailsOnClick(areaAdapters[i]);
        }
        alsoLikeAdapter = new MainHomeAlsoLikeAdapter(getActivity());
        RecyclerView alsoLike = m_rootview.findViewById(R.id.recycler_comic_also_like);
        alsoLike.setLayoutManager(new LinearLayoutManager(getActivity()));
        alsoLike.setAdapter(alsoLikeAdapter);
        openDetailsOnClick(alsoLikeAdapter);

        springComicHome = m_rootview.findViewById(R.id.spring_comic_home);
        springComicHome.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads the areas and restarts the "also like" list from page 1.
                initData();
            }

            @Override
            public void onLoadmore() {
                // page is not advanced here; it changes only once the response arrives, so a
                // failed request leaves it unchanged.
                loadPage(page + 1);
            }
        });
    }

    /**
     * Every list opens the details page for the tapped item's id, always passing the type value
     * "2".
     */
    private void openDetailsOnClick(BaseItemClickAdapter<BookGetCartoonAreaListData.DataBean.ChildBean> adapter) {
        adapter.setOnItemClickListener((position, view) ->
                FictionAndComicDetailsActivity.skipToThe(getActivity(), adapter.getDataList().get(position).getId(), "2"));
    }

    @Override
    public void initData() {
        // net_map is shared with loadPage, which puts a "page" key into it, so it is emptied
        // before the area request.
        net_map.clear();
        RxRequestManager.getInstance().getBookGetCartoonAreaList(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                BookGetCartoonAreaListData areaListData = JSON.parseObject(body, BookGetCartoonAreaListData.class);
                // Any code other than 1 leaves the titles and area lists as they were.
                if (areaListData.getCode() != 1 || springComicHome == null) {
                    return;
                }
                List<BookGetCartoonAreaListData.DataBean> areas = areaListData.getData();
                for (int i = 0; i < areaAdapters.length; i++) {
                    // The server may return fewer than three areas; for example, with two areas
                    // slot 2 gets an empty title and an empty list.
                    boolean has = i < areas.size();
                    ((TextView) m_rootview.findViewById(TITLE_IDS[i])).setText(has ? areas.get(i).getName() : "");
                    areaAdapters[i].setData(has ? areas.get(i).getChild() : new java.util.ArrayList<>());
                }
            }
        });
        // Runs right after the area request is sent, so the two responses can arrive in either
        // order.
        loadPage(1);
    }

    private void loadPage(int next) {
        net_map.clear();
        // The page number goes into the request as a string; for example, 3 becomes "3".
        net_map.put("page", next + "");
        RxRequestManager.getInstance().getBookGetCartoonPageList(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // The "data" array is read directly, without a response-code check like the one in
                // initData.
                List<BookGetCartoonAreaListData.DataBean.ChildBean> comics = JSON.parseObject(body).getJSONArray("data")
                        .toJavaList(BookGetCartoonAreaListData.DataBean.ChildBean.class);
                if (springComicHome == null) {
                    return;
                }
                // showPage gets the requested page and the current one, and its return becomes the
                // new current page.
                page = AreaMoreActivity.showPage(alsoLikeAdapter, comics, next, page);
            }

            @Override
            public void onFinallyMethod() {
                // Ends both the refresh and the load-more indicators, which the page request is
                // the only place to do.
                if (springComicHome != null) {
                    springComicHome.onFinishFreshAndLoad();
                }
            }
        });
    }
}

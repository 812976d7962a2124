/*
 * Ranking list for novels or comics, chosen by the "type" argument. loadPage sends the page number
 * to one of two rank endpoints and gives each request its own RankCallBack, which remembers the
 * page it asked for. On the first page the top three books fill the fixed header text views and
 * the rest go to RankingListAdapter; later pages are appended. Pull-down restarts at page 1 and
 * pull-up asks for page + 1.
 */
package xs.weishuitang.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.liaoinstan.springview.widget.SpringView;

import java.util.ArrayList;
import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.adapter.RankingListAdapter;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.entitty.BookGetNovelRankData;
import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 排行榜：前三名在榜首，其余从第4名起交给 RankingListAdapter。type "1" 小说榜，"2" 漫画榜
 */
public class RankingListFragment extends BaseFragment {
    /**
     * Header slots in rank order; their count caps how many books showTop fills.
     */
    private static final int[] TOP_IDS = {R.id.text_ranking_top_one, R.id.text_ranking_top_two, R.id.text_ranking_top_three};

    @BindView(R.id.recycler_ranking_list_order)
    MyRecyclerView recyclerRankingListOrder;
    @BindView(R.id.spring_ranking_list_order)
    SpringView mSpringRankingListOrder;

    private RankingListAdapter rankingListAdapter;
    /**
     * Last page that returned books; load-more asks for the one after it.
     */
    private int page = 1;

    public static RankingListFragment newInstance(String type) {
        RankingListFragment fragment = new RankingListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private String getType() {
        // Missing arguments or a missing key fall back to "1", the novel ranking.
        return getArguments() == null ? "1" : getArguments().getString("type", "1");
    }

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_ranking_list, container, false);
    }

    @Override
    public void initView() {
        rankingListAdapter = new RankingListAdapter(getActivity());
        rankingListAdapter.setOnItemClickListener((position, view) ->
                FictionAndComicDetailsActivity.skipToThe(getActivity(), rankingListAdapter.getDataList().get(position).getId(), getType()));
        recyclerRankingListOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerRankingListOrder.setAdapter(rankingListAdapter);
        mSpringRankingListOrder.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                loadPage(1);
            }

            @Override
            public void onLoadmore() {
                loadPage(page + 1);
            }
        });
    }

    @Override
    public void initData() {
        loadPage(1);
    }

    private void loadPage(int next) {
        net_map.clear();
        net_map.put("page", next + "");
        RankCallBack callBack = new RankCallBack(next);
        // Type "2" uses the comic rank endpoint; every other value, including the default, uses
        // the novel one.
        if ("2".equals(getType())) {
            RxRequestManager.getInstance().postBookGetCetCartoonRank(getActivity(), net_map, callBack);
        } else {
            RxRequestManager.getInstance().getBookGetNovelRank(getActivity(), net_map, callBack);
        }
    }

    private void showTop(List<BookGetNovelRankData.DataBean> top) {
        for (int i = 0; i < TOP_IDS.length; i++) {
            // Header views are looked up from the root view on each call, not through bound
            // fields.
            TextView textView = m_rootview.findViewById(TOP_IDS[i]);
            // Example: with two books, slots one and two show "1  name" and "2  name", and the
            // third is cleared and its click listener removed.
            if (i < top.size()) {
                BookGetNovelRankData.DataBean book = top.get(i);
                textView.setText((i + 1) + "  " + book.getName());
                textView.setOnClickListener(v -> FictionAndComicDetailsActivity.skipToThe(getActivity(), book.getId(), getType()));
            } else {
                textView.setText("");
                textView.setOnClickListener(null);
            }
        }
    }

    private class RankCallBack extends BaserxManager.AbstractNetCallBack {
        private final int next;

        RankCallBack(int next) {
            // AbstractNetCallBack is an inner class of the request manager, so its constructor
            // needs an enclosing instance; this qualified super call supplies it.
            RxRequestManager.getInstance().super();
            this.next = next;
        }

        @Override
        public void onSuccessResponse(String body) {
            BookGetNovelRankData rankData = JSON.parseObject(body, BookGetNovelRankData.class);
            if (rankData.getCode() != 1 || recyclerRankingListOrder == null) {
                return;
            }
            List<BookGetNovelRankData.DataBean> books = rankData.getData();
            if (next == 1) {
                // Example: 10 books put ranks 1–3 in the header and 7 in the list. The list gets a
                // copy because subList is only a view of the response list.
                showTop(books.subList(0, Math.min(3, books.size())));
                rankingListAdapter.setData(new ArrayList<>(books.subList(Math.min(3, books.size()), books.size())));
            } else {
                rankingListAdapter.addData(books);
            }
            // An empty page leaves page unchanged, so the next pull-up asks for the same page
            // again.
            if (!books.isEmpty()) {
                page = next;
            }
        }

        @Override
        public void onFinallyMethod() {
            if (mSpringRankingListOrder != null) {
                mSpringRankingListOrder.onFinishFreshAndLoad();
            }
        }
    }
}

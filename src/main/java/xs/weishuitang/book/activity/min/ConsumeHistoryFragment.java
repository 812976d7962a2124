/*
 * Lists the user's consume records with pull-to-refresh and no paging. initView sets the layout
 * manager, a header-only spring view, and a refresh that calls initData again. initData creates
 * the adapter once, clears net_map and requests the records. recordsCallBack wraps a parser: code
 * 3 opens the login prompt, any other code hands the body to the parser, and the refresh animation
 * ends either way. CoinRechargeFragment overrides initData and reuses these views and
 * recordsCallBack.
 */
package xs.weishuitang.book.activity.min;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.liaoinstan.springview.widget.SpringView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.adapter.ConsumeHistoryAdapter;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.entitty.ConsumerHistory;
import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.header.MySpringHeader;

/**
 * 消费记录
 */
public class ConsumeHistoryFragment extends BaseFragment {
    /**
     * Package-private so CoinRechargeFragment can put its own adapter on this recycler.
     */
    MyRecyclerView recyclerConsumeHistory;
    SpringView springBookshelfCollect;
    LinearLayout linearContent;

    private ConsumeHistoryAdapter consumeAdapter;

    public static ConsumeHistoryFragment newInstance() {
        return new ConsumeHistoryFragment();
    }

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_consume_history, container, false);
    }

    @Override
    public void initView() {
        recyclerConsumeHistory.setLayoutManager(new LinearLayoutManager(getActivity()));
        springBookshelfCollect.setHeader(new MySpringHeader());
        // The footer is off and onLoadmore is empty because the list comes in one request.
        springBookshelfCollect.setEnableFooter(false);
        springBookshelfCollect.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    @Override
    public void initData() {
        // Created only once, so each refresh sends a new request into the same adapter.
        if (consumeAdapter == null) {
            consumeAdapter = new ConsumeHistoryAdapter(getActivity());
            recyclerConsumeHistory.setAdapter(consumeAdapter);
        }
        net_map.clear();
        RxRequestManager.getInstance().getConsumeHistory(getActivity(), net_map, recordsCallBack(
                body -> consumeAdapter.setData(JSON.parseObject(body, ConsumerHistory.class).getData())));
    }

    /**
     * Receives the raw body of a response whose code is not 3, and fills its own adapter from it.
     */
    interface RecordsParser {
        void show(String body);
    }

    /** 记录列表共用的回调：未登录提示登录，成功交给 parser */
    BaserxManager.AbstractNetCallBack recordsCallBack(RecordsParser parser) {
        return RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // Code 3 skips the parser, so the list keeps its earlier rows.
                if (JSON.parseObject(body).getIntValue("code") == 3) {
                    nologin("");
                    return;
                }
                parser.show(body);
            }

            @Override
            public void onFinallyMethod() {
                // Ends the refresh animation so the header can be pulled again.
                springBookshelfCollect.onFinishFreshAndLoad();
            }
        };
    }
}

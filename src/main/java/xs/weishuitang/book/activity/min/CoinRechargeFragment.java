/*
 * Shows the user's recharge history inside the consume-history layout. It reuses the parent's
 * views, refresh and code-3 login handling, and replaces only the adapter and the request.
 */
package xs.weishuitang.book.activity.min;

import com.alibaba.fastjson.JSON;

import xs.weishuitang.book.adapter.RechargeHistoryAdapter;
import xs.weishuitang.book.entitty.RechargeHistory;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 充值记录：与消费记录同一布局
 */
public class CoinRechargeFragment extends ConsumeHistoryFragment {
    /**
     * Created on the first initData and set on the parent's recycler. Later refreshes reuse it.
     */
    private RechargeHistoryAdapter rechargeAdapter;

    public static CoinRechargeFragment newInstance() {
        return new CoinRechargeFragment();
    }

    @Override
    public void initData() {
        if (rechargeAdapter == null) {
            rechargeAdapter = new RechargeHistoryAdapter(getActivity());
            recyclerConsumeHistory.setAdapter(rechargeAdapter);
        }
        net_map.clear();
        // recordsCallBack gives the same login check and refresh ending as the parent, and the
        // lambda fills this adapter.
        RxRequestManager.getInstance().getRechargeHistory(getActivity(), net_map, recordsCallBack(
                body -> rechargeAdapter.setData(JSON.parseObject(body, RechargeHistory.class).getData())));
    }
}

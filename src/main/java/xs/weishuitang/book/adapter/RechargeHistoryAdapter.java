/*
 * Lists coin recharge records, one row per RechargeHistory.DataBean. The row layout comes from
 * getItemLayoutId, and getViewHolder wraps each row in CoinRechargeHolder, whose constructor binds
 * its three text views through ButterKnife. onBindViewHolder copies the summary, creation time and
 * money of the item at that position into those views.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.RechargeHistory;

public class RechargeHistoryAdapter extends BaseItemClickAdapter<RechargeHistory.DataBean> {

    public RechargeHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseItemClickAdapter<RechargeHistory.DataBean>.BaseItemHolder
    getViewHolder(View v) {
        return new CoinRechargeHolder(v);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_coin_recharge_history;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoinRechargeHolder coinRechargeHolder = (CoinRechargeHolder) holder;
        // The item is read once and reused for all three fields; position must lie within the data
        // list's bounds.
        RechargeHistory.DataBean dataBean = getDataList().get(position);
        coinRechargeHolder.title_text_view.setText(dataBean.getSummary());
        coinRechargeHolder.time.setText(dataBean.getCreate_time());
        coinRechargeHolder.recharge_coins.setText(dataBean.getMoney());
    }

    class CoinRechargeHolder extends BaseItemClickAdapter<RechargeHistory.DataBean>.BaseItemHolder {

        @BindView(R.id.title_text_view)
        TextView title_text_view;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.recharge_coins)
        TextView recharge_coins;

        CoinRechargeHolder(View itemView) {
            super(itemView);
            // Bind in the constructor so the views exist before onBindViewHolder writes to them.
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Shows the recharge options, one row per ChargeListData.DataBean, choosing row text from vip_type
 * when it is present and from the money value otherwise. The constructor loads one drawable shared
 * by every row and sizes it once; onBindViewHolder attaches it in front of the top text only for
 * yearly membership rows. After the text, each bind sets the row's checked look from is_check and
 * shows or hides the recommend label from is_hot. The first bound position whose is_check is "1"
 * is kept in defaultChecked.
 */
package xs.weishuitang.book.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseItemClickAdapter;
import xs.weishuitang.book.entitty.ChargeListData;

public class RechargeListAdapter extends BaseItemClickAdapter<ChargeListData.DataBean> {

    /**
     * Shared icon for yearly-membership rows; a single instance is reused by every row.
     */
    private Drawable mDrawable;
    private int defaultChecked = -1;//默认选中充值的下标

    public RechargeListAdapter(Context context) {
        super(context);
        mDrawable = context.getResources().getDrawable(R.drawable.masonry);
        // setCompoundDrawables draws a drawable at its own bounds, so without this size the icon
        // added in onBindViewHolder would have zero size and not appear.
        mDrawable.setBounds(0, 0, mDrawable.getIntrinsicWidth(), mDrawable.getIntrinsicHeight());
    }

    @Override
    public BaseItemClickAdapter<ChargeListData.DataBean>.BaseItemHolder
    getViewHolder(View v) {
        return new RechargeInterfaceHolder(v);
    }


    class RechargeInterfaceHolder extends BaseItemClickAdapter<ChargeListData.DataBean>.BaseItemHolder {

        @BindView(R.id.text_gold_rmb_num)
        TextView textGoldRmbNum;
        @BindView(R.id.text_gold_num)
        TextView textGoldNum;
        @BindView(R.id.text_gold_send_num)
        TextView textGoldSendNum;

        @BindView(R.id.recommend_flag)
        TextView recommendFlag;


        @BindView(R.id.linear_bg)
        LinearLayout linearBg;

        RechargeInterfaceHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_recharge_interface_adapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RechargeInterfaceHolder rechargeInterfaceHolder = (RechargeInterfaceHolder) holder;
        // TextUtils.isEmpty treats null and "" alike, so a null or empty vip_type takes the
        // money-based branch below.
        if (getDataList().get(position).getVip_type() != null && !TextUtils.isEmpty(getDataList().get(position).getVip_type())) {
            // Clears any icon first, since this holder may have shown a yearly row before being
            // recycled; only case "5" adds it back.
            rechargeInterfaceHolder.textGoldRmbNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // "0" is a plain coin package showing price, coins and bonus coins. "1" to "6" are
            // memberships from one day to lifetime, where the middle text holds the price and the
            // bottom text the free-reading period. Any other value leaves the texts unchanged.
            switch (getDataList().get(position).getVip_type()) {
                case "0":
                    rechargeInterfaceHolder.textGoldRmbNum.setText(getDataList().get(position).getMoney() + "元");
                    rechargeInterfaceHolder.textGoldNum.setText(getDataList().get(position).getCoin() + "书币");
                    rechargeInterfaceHolder.textGoldSendNum.setText("送" + getDataList().get(position).getSend_coin() + "书币");
                    break;
                case "1":
                    rechargeInterfaceHolder.textGoldRmbNum.setText("日会员");
                    rechargeInterfaceHolder.textGoldNum.setText(getDataList().get(position).getMoney() + "元");
                    rechargeInterfaceHolder.textGoldSendNum.setText("24小时免费看");
                    break;
                case "2":
                    rechargeInterfaceHolder.textGoldRmbNum.setText("月会员");
                    rechargeInterfaceHolder.textGoldNum.setText(getDataList().get(position).getMoney() + "元");
                    rechargeInterfaceHolder.textGoldSendNum.setText("一个月免费看");
                    break;
                case "3":
                    rechargeInterfaceHolder.textGoldRmbNum.setText("季度会员");
                    rechargeInterfaceHolder.textGoldNum.setText(getDataList().get(position).getMoney() + "元");
                    rechargeInterfaceHolder.textGoldSendNum.setText("三个月免费看");
                    break;
                case "4":
                    rechargeInterfaceHolder.textGoldRmbNum.setText("半年度会员");
                    rechargeInterfaceHolder.textGoldNum.setText(getDataList().get(position).getMoney() + "元");
                    rechargeInterfaceHolder.textGoldSendNum.setText("半年内免费看");
                    break;
                case "5":
                    rechargeInterfaceHolder.textGoldRmbNum.setText("年度会员");
                    rechargeInterfaceHolder.textGoldRmbNum.setCompoundDrawables(mDrawable, null, null, null);
                    rechargeInterfaceHolder.textGoldNum.setText(getDataList().get(position).getMoney() + "元");
                    rechargeInterfaceHolder.textGoldSendNum.setText("一年内免费看");
                    break;
                case "6":
                    rechargeInterfaceHolder.textGoldRmbNum.setText("终身会员");
                    rechargeInterfaceHolder.textGoldNum.setText(getDataList().get(position).getMoney() + "元");
                    rechargeInterfaceHolder.textGoldSendNum.setText("终身免费看");
                    break;
                default:
                    break;
            }
        } else {
            // Without vip_type, memberships are recognised by exact price strings: "180" shows as
            // a quarterly and "365" as a yearly membership, e.g. money "180" gives "季度会员", "180元"
            // and "三个月免费看". Every other price is shown as a coin package.
            if (getDataList().get(position).getMoney().equals("180")) {
                rechargeInterfaceHolder.textGoldRmbNum.setText("季度会员");
                rechargeInterfaceHolder.textGoldNum.setText(getDataList().get(position).getMoney() + "元");
                rechargeInterfaceHolder.textGoldSendNum.setText("三个月免费看");
            } else if (getDataList().get(position).getMoney().equals("365")) {
                rechargeInterfaceHolder.textGoldRmbNum.setText("年度会员");
                rechargeInterfaceHolder.textGoldRmbNum.setCompoundDrawables(mDrawable, null, null, null);
                rechargeInterfaceHolder.textGoldNum.setText(getDataList().get(position).getMoney() + "元");
                rechargeInterfaceHolder.textGoldSendNum.setText("一年内免费看");
            } else {
                rechargeInterfaceHolder.textGoldRmbNum.setText(getDataList().get(position).getMoney() + "元");
                rechargeInterfaceHolder.textGoldNum.setText(getDataList().get(position).getCoin() + "书币");
                rechargeInterfaceHolder.textGoldSendNum.setText("送" + getDataList().get(position).getSend_coin() + "书币");
            }
            // Runs after the chain above and overrides its texts. Money "0.01" first lands in the
            // coin-package branch, then, if send_coin is "0", is relabelled as a one-day
            // membership.
            if (getDataList().get(position).getMoney().equals("0.01") && getDataList().get(position).getSend_coin().equals("0")) {
                rechargeInterfaceHolder.textGoldRmbNum.setText("日会员");
                rechargeInterfaceHolder.textGoldNum.setText(getDataList().get(position).getMoney() + "书币");
                rechargeInterfaceHolder.textGoldSendNum.setText("24小时免费看");
            }
        }

        // "1" marks the row as checked, with the highlighted background and selected texts, and
        // "2" as unchecked; other values keep the recycled row's earlier look.
        if (getDataList().get(position).getIs_check().equals("1")) {
            // Only the first position bound with is_check "1" is recorded. Later checked rows do
            // not overwrite it, since the value stays set once it leaves -1.
            if (defaultChecked == -1) {
                defaultChecked = position;
            }
            rechargeInterfaceHolder.linearBg.setBackgroundResource(R.drawable.linear_confirm_recharge_select);
            rechargeInterfaceHolder.textGoldSendNum.setSelected(true);
            rechargeInterfaceHolder.textGoldRmbNum.setSelected(true);
            rechargeInterfaceHolder.textGoldNum.setSelected(true);
        } else if (getDataList().get(position).getIs_check().equals("2")) {
            rechargeInterfaceHolder.linearBg.setBackgroundResource(R.drawable.linear_confirm_recharge);
            rechargeInterfaceHolder.textGoldSendNum.setSelected(false);
            rechargeInterfaceHolder.textGoldRmbNum.setSelected(false);
            rechargeInterfaceHolder.textGoldNum.setSelected(false);
        }

        // Calling equals on the constant gives false for a null is_hot, so the label is hidden
        // instead of throwing.
        if ("1".equals(getDataList().get(position).getIs_hot())) {
            rechargeInterfaceHolder.recommendFlag.setVisibility(View.VISIBLE);
        } else {
            rechargeInterfaceHolder.recommendFlag.setVisibility(View.GONE);
        }

    }
}

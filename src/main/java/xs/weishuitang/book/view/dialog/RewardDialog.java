/*
 * Has two modes, chosen by the book's type: type "2" shows a fixed grid of yuan amounts, and any
 * other type shows a gift grid filled from the server. onCreate builds the grid and the buttons,
 * then loadGifts fetches the gift list and the user's coin balance into coin and tvCoin. send
 * reads whichever adapter exists, turns the choice into a coin cost, checks it against coin and
 * posts the reward. Which of giftAdapter and amountAdapter is non-null is the mode flag that both
 * loadGifts and send test.
 */
package xs.weishuitang.book.view.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.DaShangRecordActivity;
import xs.weishuitang.book.activity.min.RechargeActivity;
import xs.weishuitang.book.adapter.ComicRewardAdapter;
import xs.weishuitang.book.adapter.DialogRewartAdapter;
import xs.weishuitang.book.entitty.FictionData;
import xs.weishuitang.book.entitty.GiftsData;
import xs.weishuitang.book.entitty.NewBookInfoData;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 打赏: a gift (novels) or an amount in yuan (comics) paid with the user's coins; short of coins
 * opens the recharge screen. Also leads to the tip records.
 */
public class RewardDialog extends Dialog {

    /**
     * Tip options in yuan for comics. rewardAmounts turns each one into a grid cell.
     */
    private static final String[] AMOUNTS = {"1", "2", "5", "10"};
    /**
     * Conversion rate used by send to turn a yuan amount into a coin cost.
     */
    private static final int COIN_PER_YUAN = 100;

    private final FragmentActivity activity;
    private final NewBookInfoData infoData;
    private DialogRewartAdapter giftAdapter;
    private ComicRewardAdapter amountAdapter;
    private TextView tvCoin;
    /**
     * The balance from the last successful loadGifts. It stays 0 until that reply arrives, so any
     * positive cost goes to recharge before then.
     */
    private int coin;

    public RewardDialog(FragmentActivity activity, NewBookInfoData infoData) {
        super(activity);
        this.activity = activity;
        this.infoData = infoData;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward);
        tvCoin = findViewById(R.id.tv_reward_coin);
        RecyclerView rvReward = findViewById(R.id.rv_reward);
        // Four columns, so the four comic amounts fill exactly one row.
        rvReward.setLayoutManager(new GridLayoutManager(activity, 4));
        if ("2".equals(infoData.getData().getType())) {
            List<FictionData> amounts = rewardAmounts();
            amountAdapter = new ComicRewardAdapter(activity);
            amountAdapter.setData(amounts);
            amountAdapter.setOnItemClickListener((posttion, view) -> {
                for (int i = 0; i < amounts.size(); i++) {
                    // Flag 2 marks the selected cell and 1 every other cell, so one tap leaves a
                    // single selection. Tapping position 2, for example, selects "5".
                    amounts.get(i).setFalg(i == posttion ? 2 : 1);
                }
                amountAdapter.notifyDataSetChanged();
            });
            rvReward.setAdapter(amountAdapter);
        } else {
            giftAdapter = new DialogRewartAdapter(new ArrayList<>());
            rvReward.setAdapter(giftAdapter);
        }
        findViewById(R.id.tv_reward_record).setOnClickListener(v -> DaShangRecordActivity.startDaShangRecordActivity(activity, infoData));
        findViewById(R.id.tv_reward_send).setOnClickListener(v -> send());
        // Runs in both modes, because the comic grid also needs the coin balance this request
        // returns.
        loadGifts();
    }

    /**
     * The tip amounts (yuan) offered for a comic, none selected.
     */
    public static List<FictionData> rewardAmounts() {
        // Builds a fresh list on each call, with flag 1 (unselected) on every entry, so no
        // selection carries over from an earlier dialog.
        List<FictionData> amounts = new ArrayList<>();
        for (String amount : AMOUNTS) {
            FictionData data = new FictionData();
            data.setName(amount);
            data.setFalg(1);
            amounts.add(data);
        }
        return amounts;
    }

    private void loadGifts() {
        Map<String, String> map = new HashMap<>();
        map.put("book_id", infoData.getData().getId());
        RxRequestManager.getInstance().getNetData(activity, "Textbook/getGiftList", map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                // Any code other than 1 closes the dialog, and coin is left unchanged.
                if (object.getIntValue("code") != 1) {
                    dismiss();
                    return;
                }
                GiftsData.DataBean data = object.toJavaObject(GiftsData.class).getData();
                coin = data.getCoin();
                tvCoin.setText("我的书币：" + coin);
                // In comic mode the gift list is dropped and only the balance is kept.
                if (giftAdapter != null) {
                    giftAdapter.setNewData(data.getGift());
                }
            }
        });
    }

    private void send() {
        Map<String, String> map = new HashMap<>();
        map.put("book_id", infoData.getData().getId());
        int cost;
        if (giftAdapter != null) {
            // A null selection produces a prompt instead of a request.
            GiftsData.DataBean.GiftBean gift = giftAdapter.getCurrentGiftdata();
            if (gift == null) {
                ToastUtils.getInstance().showToast("请选择礼物");
                return;
            }
            map.put("gift_id", gift.getId());
            // The gift's money is compared with coin as it is, with no conversion. It must be a
            // whole-number string, or parseInt throws.
            cost = Integer.parseInt(gift.getMoney());
        } else {
            FictionData amount = null;
            // If several entries were flagged 2, the last one wins. The click listener keeps the
            // selection to a single entry.
            for (FictionData data : amountAdapter.getDataList()) {
                if (data.getFalg() == 2) {
                    amount = data;
                }
            }
            if (amount == null) {
                ToastUtils.getInstance().showToast("请选择打赏金额");
                return;
            }
            map.put("money", amount.getName());
            // Amounts are in yuan, so "10" costs 10 * 100 = 1000 coins.
            cost = Integer.parseInt(amount.getName()) * COIN_PER_YUAN;
        }
        // A cost equal to the balance is allowed. With a balance of 500, amount "5" posts the
        // reward, while "10" (1000 coins) opens recharge instead.
        if (cost > coin) {
            ToastUtils.getInstance().showToast("书币不足，请先充值");
            Intent intent = new Intent(activity, RechargeActivity.class);
            // The book id goes with the recharge screen, and this dialog is dismissed.
            intent.putExtra("book_id", infoData.getData().getId());
            activity.startActivity(intent);
            dismiss();
            return;
        }
        // The map holds book_id plus either gift_id or money in yuan, depending on the mode.
        RxRequestManager.getInstance().postChargeDoReward(activity, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                // The server's msg is shown on success and failure alike. Only code 1 closes the
                // dialog, so otherwise the user can try again.
                ToastUtils.getInstance().showToast(object.getString("msg"));
                if (object.getIntValue("code") == 1) {
                    dismiss();
                }
            }
        });
    }
}

package xs.weishuitang.book.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.ConsumeHistoryActivity;
import xs.weishuitang.book.adapter.ExchangeCenterListAdapter;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.entitty.ExchangeData;
import xs.weishuitang.book.entitty.event.TabSelect;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 兑换中心：书币兑换会员（exchange_mrv）、进阶任务（exchange_mrv_1：看视频领书币、签到、阅读）。
 * Anonymous classes here would be numbered $1, $2...; $2, $3 are the split-out files, so only one is used.
 */
public class ExchangeCenterAcvitity extends BaseActivity {
    MyRecyclerView exchange_mrv;
    MyRecyclerView exchange_mrv_1;
    TextView my_coin_tv;
    LinearLayout lottery_ll;
    LinearLayout lottery_rule_ll;
    LinearLayout exchange_coin_ll;
    LinearLayout exchange_history_ll;
    LinearLayout llExchangeCenter;
    TTRewardVideoAd ad;

    private ExchangeCenterListAdapter exchangeAdapter;
    private ExchangeCenterListAdapter taskAdapter;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_exchange_center;
    }

    @Override
    protected void initData() {
        exchangeAdapter = new ExchangeCenterListAdapter(this);
        taskAdapter = new ExchangeCenterListAdapter(this);
        exchangeAdapter.setGoFinishTask((view, position) -> exchange(exchangeAdapter.dataList.get(position - 1).getId()));
        taskAdapter.setGoFinishTask((view, position) -> goFinish(taskAdapter.dataList.get(position - 1).getId()));
        exchange_mrv.setLayoutManager(new LinearLayoutManager(this));
        exchange_mrv_1.setLayoutManager(new LinearLayoutManager(this));
        exchange_mrv.setAdapter(exchangeAdapter);
        exchange_mrv_1.setAdapter(taskAdapter);
        getInfo();
    }

    public void getInfo() {
        RxRequestManager.getInstance().getAchieve(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                ExchangeData exchangeData = JSON.parseObject(body, ExchangeData.class);
                if (exchangeData.getCode() != 1 || my_coin_tv == null) {
                    return;
                }
                my_coin_tv.setText(String.valueOf(exchangeData.getData().getCoin()));
                exchangeAdapter.setData(exchangeData.getData().getExchange_list());
                taskAdapter.setData(exchangeData.getData().getActivity_list());
            }
        });
    }

    private void exchange(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        RxRequestManager.getInstance().exchange(this, map, new ExchangeCenterAcvitity$2(this, RxRequestManager.getInstance()));
    }

    private void goFinish(String id) {
        switch (id) {
            case "video":
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(BaseApplication.AD_CODE_RE_V_1)
                        .setUserID(BaseApplication.getSharedHelper().getUsertoken())
                        .setMediaExtra("media_extra")
                        .setOrientation(TTAdConstant.VERTICAL)
                        .build();
                TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(adSlot, new ExchangeCenterAcvitity$3(this));
                break;
            case "sign":
                EventBus.getDefault().post(TabSelect.getInstance(3, "去签到"));
                finish();
                break;
            case "read":
                EventBus.getDefault().post(TabSelect.getInstance(0, "去阅读"));
                finish();
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lottery_ll:
                startActivity(new Intent(this, LotteryActivity.class));
                break;
            case R.id.lottery_rule_ll:
                startActivity(new Intent(this, LotteryRuleActivity.class));
                break;
            case R.id.exchange_history_ll:
                startActivity(new Intent(this, ConsumeHistoryActivity.class));
                break;
            case R.id.back_image_view:
                finish();
                break;
        }
    }
}

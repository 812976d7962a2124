/*
 * Builds the exchange center from one getAchieve reply: the coin balance, the exchange list and
 * the task list, each list using its own instance of the same adapter. Tapping an exchange item
 * posts an exchange by id and refreshes the screen on success. Tapping a task routes by id:
 * "video" loads and shows a reward video, "sign" and "read" post a TabSelect event and close the
 * screen. The ad path chains static callbacks, load listener to interaction listener to coin
 * callback, each reaching the activity through the one before it. Closing the ad triggers getInfo
 * again so the balance is re-read.
 */
package xs.weishuitang.book.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;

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
import xs.weishuitang.book.network.BaserxManager;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 兑换中心：书币兑换会员（exchange_mrv）、进阶任务（exchange_mrv_1：看视频领书币、签到、阅读）。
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
    /**
     * Set when a reward video finishes loading, so the activity keeps a reference to the ad it is
     * showing.
     */
    TTRewardVideoAd ad;

    /**
     * The two adapters share a class but differ in their click handler: one exchanges, the other
     * starts a task.
     */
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
        // Click positions are one ahead of dataList indexes, so position 1 maps to
        // dataList.get(0).
        exchangeAdapter.setGoFinishTask((view, position) -> exchange(exchangeAdapter.dataList.get(position - 1).getId()));
        taskAdapter.setGoFinishTask((view, position) -> goFinish(taskAdapter.dataList.get(position - 1).getId()));
        exchange_mrv.setLayoutManager(new LinearLayoutManager(this));
        exchange_mrv_1.setLayoutManager(new LinearLayoutManager(this));
        exchange_mrv.setAdapter(exchangeAdapter);
        exchange_mrv_1.setAdapter(taskAdapter);
        // The first load fills the balance and both lists; later calls to getInfo re-read the
        // whole state the same way.
        getInfo();
    }

    public void getInfo() {
        RxRequestManager.getInstance().getAchieve(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                ExchangeData exchangeData = JSON.parseObject(body, ExchangeData.class);
                // Nothing is updated unless the code is 1 and my_coin_tv is still set, so a failed
                // reply leaves the previous numbers on screen.
                if (exchangeData.getCode() != 1 || my_coin_tv == null) {
                    return;
                }
                my_coin_tv.setText(String.valueOf(exchangeData.getData().getCoin()));
                // exchange_list feeds the exchange list and activity_list feeds the task list;
                // each setData replaces the adapter's rows.
                exchangeAdapter.setData(exchangeData.getData().getExchange_list());
                taskAdapter.setData(exchangeData.getData().getActivity_list());
            }
        });
    }

    /**
     * Uses its own map instead of net_map, so the exchange id never leaks into other requests
     * sharing that map.
     */
    private void exchange(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The result is handled by ExchangeCallBack, which refreshes the screen only when the
        // exchange succeeds.
        RxRequestManager.getInstance().exchange(this, map, new ExchangeCallBack(this, RxRequestManager.getInstance()));
    }

    private void goFinish(String id) {
        // Any task id other than the three below falls through and does nothing.
        switch (id) {
            case "video":
                // The user token goes in as the ad user id, and the vertical orientation matches
                // the portrait screen.
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(BaseApplication.AD_CODE_RE_V_1)
                        .setUserID(BaseApplication.getSharedHelper().getUsertoken())
                        .setMediaExtra("media_extra")
                        .setOrientation(TTAdConstant.VERTICAL)
                        .build();
                // Loading is asynchronous; RewardVideoLoadListener shows the ad as soon as it
                // arrives.
                TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(adSlot, new RewardVideoLoadListener(this));
                break;
            case "sign":
                // Posts tab index 3 with its label and then finishes, so this screen is left
                // before the other tab opens.
                EventBus.getDefault().post(TabSelect.getInstance(3, "去签到"));
                finish();
                break;
            case "read":
                // Same pattern as the sign task, but with tab index 0.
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

    /**
     * AbstractNetCallBack is an inner class of BaserxManager, so this static subclass must name an
     * enclosing instance; rxRequestManager.super() supplies it.
     */
    static class ExchangeCallBack extends BaserxManager.AbstractNetCallBack {
        final ExchangeCenterAcvitity activity;


        ExchangeCallBack(ExchangeCenterAcvitity exchangeCenterAcvitity,RxRequestManager rxRequestManager) {
            rxRequestManager.super();
            this.activity = exchangeCenterAcvitity;
        }


        @Override
        public void onSuccessResponse(String response) {
            DebugModel.eLog(activity.TAG,"兑换会员:"+ response);
            ExchangeData exchangeData = JSON.parseObject(response,ExchangeData.class);
            // A code of 1 reloads the balance and lists through getInfo; any other code shows the
            // server's msg as a toast.
            if (exchangeData.getCode() == 1){
                ToastUtils.getInstance().showToast("兑换成功！");
                activity.getInfo();
            }else {
                ToastUtils.getInstance().showToast(exchangeData.getMsg());
            }
        }
    }

    // 广告回调
    static class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {
        /**
         * Kept so the callbacks can reach the activity for the ad field, its TAG and getInfo.
         */
        final ExchangeCenterAcvitity activity;

        RewardVideoLoadListener(ExchangeCenterAcvitity exchangeCenterAcvitity) {
            this.activity = exchangeCenterAcvitity;
        }

        @Override
        public void onError(int code, String message) {
            // A load failure shows a toast and logs the code and message; no retry is made.
            ToastUtils.getInstance().showToast("没有合适的广告返回而导致的请求没有填充，偶尔出现属于正常情况,请先检查一下是否有使用模拟器测试。");
            DebugModel.eLog(activity.TAG,"请求广告失败! code:" + code + " message:" + message);
        }

        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            // The interaction listener is set before showRewardVideoAd so that no callback raised
            // during the showing is missed.
            activity.ad = ad;
            ad.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
            ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
        }

        @Override
        public void onRewardVideoCached() {

        }

    }

    // 激励视频交互：达到发放条件时领取视频书币，关闭后刷新兑换中心
    static class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
        /**
         * Reached through to the activity for giveVideoCoin, getInfo and logging.
         */
        final RewardVideoLoadListener adListener;

        RewardVideoInteractionListener(RewardVideoLoadListener adListener) {
            this.adListener = adListener;
        }

        @Override
        public void onAdShow() {
        }

        @Override
        public void onAdVideoBarClick() {
        }

        @Override
        public void onAdClose() {
            // Runs on close whether or not a reward was earned, so the balance shown is re-read
            // from the server.
            adListener.activity.getInfo();
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onVideoError() {
        }

        @Override
        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
            // Only a verified reward asks the server for coins; the request sends no parameters.
            if (rewardVerify) {
                RxRequestManager rxRequestManager = RxRequestManager.getInstance();
                rxRequestManager.giveVideoCoin(adListener.activity, new HashMap<>(), new VideoCoinCallBack(this, rxRequestManager));
            }
        }

        @Override
        public void onSkippedVideo() {
            ToastUtils.getInstance().showToast("跳过视频无法得到相应的奖励哦~");
        }
    }

    /**
     * Only logs the reply; the visible balance is updated by onAdClose's getInfo, not here.
     */
    static class VideoCoinCallBack extends BaserxManager.AbstractNetCallBack {
        final RewardVideoInteractionListener listener;


        VideoCoinCallBack(RewardVideoInteractionListener listener,RxRequestManager rxRequestManager) {
            rxRequestManager.super();
            this.listener = listener;
        }

        @Override
        public void onSuccessResponse(String response) {
            DebugModel.eLog(listener.adListener.activity.TAG,"看视频广告领取成功:"+response);
        }
    }
}

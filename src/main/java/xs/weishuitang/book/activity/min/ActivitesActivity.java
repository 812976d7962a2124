/*
 * Shows a recharge promotion and lets the user take part in it. getInfo fetches the user's head
 * image, nickname, id, coins, tip and remaining time, and keeps the activity id. Both buttons call
 * activityPost: "充值" places a charge order and "全部领取" claims rewards. These taps do nothing until
 * getInfo has stored the activity id. After either post, getInfo runs again so the coins and
 * remaining time refresh. Every request reuses the base class's shared net_map and clears it
 * first.
 */
package xs.weishuitang.book.activity.min;

import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannerio.sent.basic.utils.ToastUtils;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.fragment.ReChargeFragment;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.FrescoUtils;

/**
 * 充值活动：用户信息、书币、剩余时间和说明；"充值"下单，"全部领取"领取奖励
 */
public class ActivitesActivity extends BaseActivity {
    @BindView(R.id.tv_coins)
    TextView mTvCoins;
    @BindView(R.id.simple_mu_home_head)
    SimpleDraweeView mSimpleMuHomeHead;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_id)
    TextView mTvId;
    @BindView(R.id.time_text_view)
    TextView mTimeTextView;
    @BindView(R.id.tip_text_view)
    TextView mTipTextView;
    @BindView(R.id.all_get_tv)
    TextView mAllGetTv;
    @BindView(R.id.charge_tv)
    TextView mChargeTv;

    /**
     * Null until the first successful getInfo. activityPost returns early while it is null.
     */
    private String activity_id;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_activites;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.text_main_title_center)).setText("充值活动");
        mAllGetTv.setOnClickListener(v -> activityPost(false));
        mChargeTv.setOnClickListener(v -> activityPost(true));
        getInfo();
    }

    private void getInfo() {
        // Clearing matters because getInfo is also called from activityPost's callback, where
        // net_map still holds activity_id.
        net_map.clear();
        RxRequestManager.getInstance().getActivityGetInfo(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject response = JSON.parseObject(body);
                // Code 3 opens the login prompt with the server's own message and leaves the views
                // unfilled.
                if (response.getIntValue("code") == 3) {
                    nologin(response.getString("msg"));
                    return;
                }
                JSONObject info = response.getJSONObject("data");
                activity_id = info.getString("id");
                FrescoUtils.showProgressivePic(info.getString("headimgurl"), mSimpleMuHomeHead);
                mTvNickname.setText(info.getString("nickname"));
                mTvId.setText("ID:" + info.getString("user_id"));
                mTvCoins.setText(info.getString("coin"));
                mTipTextView.setText(info.getString("tip"));
                // left_time is a count of seconds; leftTime turns it into days, hours and minutes.
                mTimeTextView.setText(leftTime(info.getLongValue("left_time")));
            }
        });
    }

    /** Seconds left, as "剩余X天X小时X分", or the end notice. */
    static String leftTime(long seconds) {
        // Zero or a negative count shows the end notice instead of a countdown.
        if (seconds <= 0) {
            return "活动已结束";
        }
        // Example: 90061 seconds gives 90061/86400 = 1 day, 90061%86400 = 3661 → 3661/3600 = 1
        // hour, and 3661%3600 = 61 → 61/60 = 1 minute, so "剩余1天1小时1分". Leftover seconds are
        // dropped.
        return "剩余" + seconds / 86400 + "天" + seconds % 86400 / 3600 + "小时" + seconds % 3600 / 60 + "分";
    }

    /** charge: place the activity's charge order; otherwise claim the rewards earned. */
    private void activityPost(boolean charge) {
        if (activity_id == null) {
            return;
        }
        net_map.clear();
        net_map.put("activity_id", activity_id);
        // One callback serves both endpoints, and charge is captured from the call.
        RxRequestManager.AbstractNetCallBack callBack = RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject response = JSON.parseObject(body);
                if (response.getIntValue("code") == 3) {
                    nologin(response.getString("msg"));
                    return;
                }
                JSONObject data = response.getJSONObject("data");
                // A charge response that carries a "wechat" object starts WeChat payment with it.
                // Claims, and charges without that object, only toast the server's msg.
                if (charge && data != null && data.getJSONObject("wechat") != null) {
                    ReChargeFragment.payByWechat(data.getJSONObject("wechat"));
                } else {
                    ToastUtils.getInstance().showToast(response.getString("msg"));
                }
                // Runs after either branch so the coin balance and remaining time show the
                // server's new state.
                getInfo();
            }
        };
        if (charge) {
            RxRequestManager.getInstance().postActivityChargeDoCharge(this, net_map, callBack);
        } else {
            RxRequestManager.getInstance().postChargeDoActivity(this, net_map, callBack);
        }
    }
}

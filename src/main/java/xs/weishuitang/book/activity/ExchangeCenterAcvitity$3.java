package xs.weishuitang.book.activity;

import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;

// 广告回调
class ExchangeCenterAcvitity$3 implements TTAdNative.RewardVideoAdListener {
    final ExchangeCenterAcvitity activity;

    ExchangeCenterAcvitity$3(ExchangeCenterAcvitity exchangeCenterAcvitity) {
        this.activity = exchangeCenterAcvitity;
    }

    @Override
    public void onError(int code, String message) {
        ToastUtils.getInstance().showToast("没有合适的广告返回而导致的请求没有填充，偶尔出现属于正常情况,请先检查一下是否有使用模拟器测试。");
        DebugModel.eLog(activity.TAG,"请求广告失败! code:" + code + " message:" + message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        activity.ad = ad;
        ad.setRewardAdInteractionListener(new ExchangeCenterAcvitity$3$1(this));
        ad.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
    }

    @Override
    public void onRewardVideoCached() {

    }

}

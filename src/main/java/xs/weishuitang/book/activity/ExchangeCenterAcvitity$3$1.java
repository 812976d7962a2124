package xs.weishuitang.book.activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.HashMap;

import xs.weishuitang.book.network.RxRequestManager;

// 激励视频交互：达到发放条件时领取视频书币，关闭后刷新兑换中心
class ExchangeCenterAcvitity$3$1 implements TTRewardVideoAd.RewardAdInteractionListener {
    final ExchangeCenterAcvitity$3 adListener;

    ExchangeCenterAcvitity$3$1(ExchangeCenterAcvitity$3 adListener) {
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
        if (rewardVerify) {
            RxRequestManager rxRequestManager = RxRequestManager.getInstance();
            rxRequestManager.giveVideoCoin(adListener.activity, new HashMap<>(), new ExchangeCenterAcvitity$3$1$1(this, rxRequestManager));
        }
    }

    @Override
    public void onSkippedVideo() {
        ToastUtils.getInstance().showToast("跳过视频无法得到相应的奖励哦~");
    }
}

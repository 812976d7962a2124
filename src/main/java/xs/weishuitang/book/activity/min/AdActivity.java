/*
 * Shows a splash ad from the ByteDance ad SDK and then moves on to MainActivity. initData builds
 * an ad request, and the SDK calls back with an error, a timeout or a loaded ad. A loaded ad's
 * view goes into the bound container, and its skip and time-over callbacks lead on. Every path
 * that leaves this screen hands off through DialogUtils.switchTo.
 */
package xs.weishuitang.book.activity.min;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.lannerio.sent.basic.utils.DebugModel;

import io.reactivex.disposables.Disposable;

import xs.weishuitang.book.MainActivity;
import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.utils.DialogUtils;
import xs.weishuitang.book.utils.UmengEventUtil;

/**
 * 开屏广告界面
 */

public class AdActivity extends BaseActivity {
    /**
     * Host for the SDK's splash view, filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.tt_ad_container)
    ConstraintLayout tt_ad_container;


    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_ad;
    }


    @Override
    protected void initData() {

        final TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        // Requests the ad slot by its code id, with an accepted creative size of 1080 by 1920
        // pixels.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("887656262")
                .setImageAcceptedSize(1080, 1920)
                .build();

        // The trailing AD_TIME_OUT is the load timeout in milliseconds handed to the SDK; past it
        // onTimeout fires instead of onSplashAdLoad.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            // A load failure is not retried or shown to the user; the code and message are only
            // logged before leaving for the main screen.
            @Override
            public void onError(int code, String message) {
                DebugModel.eLog(TAG, "请求失败  code " + code + "  message " + message);

                DialogUtils.switchTo(AdActivity.this, MainActivity.class);
            }

            @Override
            public void onTimeout() {
                DebugModel.eLog(TAG, "广告请求超时!");
                DialogUtils.switchTo(AdActivity.this, MainActivity.class);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {


                // A null ad returns without navigating, leaving this screen as it is.
                if (ttSplashAd == null) {
                    return;
                }
                //获取SplashView
                View view = ttSplashAd.getSplashView();
                // Both the splash view and the container must exist; otherwise the ad is dropped
                // and the else branch goes straight on.
                if (view != null && tt_ad_container != null) {
                    // Clears the container first so it holds only this splash view.
                    tt_ad_container.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    tt_ad_container.addView(view);
                    //设置SplashView的交互监听器
                    ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {

                            // A click shows a toast and records a click event through
                            // UmengEventUtil, but does not leave the screen; navigation waits for
                            // skip or time-over.
                            Toast.makeText(AdActivity.this, "asdhasd", Toast.LENGTH_SHORT).show();
                            UmengEventUtil.onAdClickEvent(AdActivity.this);//点击事件

                        }

                        @Override
                        public void onAdShow(View view, int type) {
                        }

                        // Skip and time-over both end the splash and open the main screen.
                        @Override
                        public void onAdSkip() {
                            DialogUtils.switchTo(AdActivity.this, MainActivity.class);
                        }

                        @Override
                        public void onAdTimeOver() {
                            DialogUtils.switchTo(AdActivity.this, MainActivity.class);

                        }
                    });
                } else {
                    DialogUtils.switchTo(AdActivity.this, MainActivity.class);
                }
            }
        }, BaseApplication.AD_TIME_OUT);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (mDisposable != null) {
            mDisposable.dispose();
        }


    }
}

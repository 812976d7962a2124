/*
 * Full-screen ad page. initData sizes the ad requests from the display metrics, paints the page in
 * the reader's stored theme colour, and requests one template feed ad into express_container. It
 * also wires a text button that loads and plays a reward video on demand. The canFinish flag links
 * the feed-ad callbacks, which set it, to the page tap listener, which reads it. The feed ad kept
 * in ad is destroyed in onDestroy.
 */
package xs.weishuitang.book.activity;

import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.liaoinstan.springview.utils.DensityUtil;
import com.lannerio.sent.basic.utils.DebugModel;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.utils.UmengEventUtil;

/**
 * Full-page feed ad shown over the reader background. Tapping the page closes it only after the
 * feed ad has loaded with an error or no ad, shown, been clicked, failed to render, or rendered.
 * A text button offers a reward video that records the start of an ad-free period.
 */
public class TTAdExpressActivity extends BaseActivity {

    @BindView(R.id.express_container)
    FrameLayout express_container;
    @BindView(R.id.express_rv)
    LinearLayout express_rv;
    @BindView(R.id.free_ttad_tv)
    TextView free_ttad_tv;
    /**
     * Holds the first ad of the feed response. It stays null when the request fails or returns
     * nothing, which is why onDestroy checks it before destroying.
     */
    TTNativeExpressAd ad;
    /**
     * Starts false and is only ever set to true. Once it is true, every later tap on express_rv
     * finishes the activity.
     */
    private boolean canFinish =false;

    @Override
    protected void initData() {

        // width and height are raw pixels. The reward request uses them directly, while the feed
        // request converts width to dp and fixes height at 300.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;  //屏幕宽度(像素)
        final int height = displayMetrics.heightPixels; //屏幕高度(像素)
        express_container.removeAllViews();
        // The stored book_read_color value must parse as an integer, or parseInt throws
        // NumberFormatException. Values outside 0 to 15 match no case in setBg and leave the
        // layout's own background.
        setBg(Integer.parseInt(BaseApplication.getSharedHelper().getValue("book_read_color")));
        Drawable drawable = getResources().getDrawable(R.drawable.play_icon);
        // Explicit bounds are needed because setCompoundDrawables draws the drawable with whatever
        // bounds it already has, unlike setCompoundDrawablesWithIntrinsicBounds.
        drawable.setBounds(0, 0, 40, 40);//第一0是距左边距离，第二0是距上边距离，40分别是长宽
        free_ttad_tv.setCompoundDrawables(drawable, null, null, null);//只放左边
        express_rv.setOnClickListener(view -> {
            if(canFinish) {
                finish();
            }
        });
        //激励广告
        free_ttad_tv.setOnClickListener(view -> {
            // A new reward request is built and loaded on every tap. It uses the pixel width and
            // height captured above and passes the stored user token as the user id.
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("947501442")
                    .setExpressViewAcceptedSize(width, height)
                    .setUserID(BaseApplication.getSharedHelper().getUsertoken())
                    .setMediaExtra("media_extra")
                    .setOrientation(TTAdConstant.VERTICAL) //横向竖向
                    .build();
            // The video plays only from onRewardVideoAdLoad, as soon as loading succeeds. A load
            // error just shows a toast and logs the code and message, and nothing is kept for a
            // later tap.
            TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    ToastUtils.getInstance().showToast("没有合适的广告返回而导致的请求没有填充，偶尔出现属于正常情况,请先检查一下是否有使用模拟器测试。");
                    DebugModel.eLog("", "请求广告失败! code:" + code + " message:" + message);
                }

                @Override
                public void onRewardVideoCached() {
                    //广告视频缓存到本地
                }

                /**
                 * 广告数据加载成功
                 */
                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                    //激励视频交互监听
                    rewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdVideoBarClick() {
                        }

                        @Override
                        public void onAdClose() {
                        }

                        @Override
                        public void onVideoComplete() {
                        }

                        @Override
                        public void onVideoError() {
                        }

                        /**
                         * 激励视频达到发放条件时回调，记录免广告开始时间
                         * @param isRewardValid 奖励是否有效
                         * @param rewardAmount  奖励数量
                         * @param errorCode     错误码
                         */
                        @Override
                        public void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                            // Stores the reward time as decimal milliseconds since the epoch under
                            // free_time_start. The value is written whatever isRewardValid and
                            // errorCode hold.
                            BaseApplication.getSharedHelper().setValue("free_time_start", System.currentTimeMillis() + "");
                            DebugModel.eLog("MypopWindow", "免广告二十分钟!");
                        }

                        @Override
                        public void onSkippedVideo() {
                            // A skip only shows a toast; free_time_start is written solely in
                            // onRewardVerify.
                            ToastUtils.getInstance().showToast("跳过视频无法得到相应的奖励哦~");
                        }
                    });
                    rewardVideoAd.showRewardVideoAd(TTAdExpressActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                }
            });
        });

        //信息流广告
        TTAdSdk.getAdManager().createAdNative(this).loadNativeExpressAd(new AdSlot.Builder()
                .setCodeId("947501370") //模版feed
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(DensityUtil.px2dp(width) , 300)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed feed request still lets a tap close the page, so an error does not
                // leave the page unclosable.
                canFinish = true;
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty list has no ad to show: the page may close, and ad stays null.
                if (list == null || list.size() == 0) {
                    canFinish = true;
                    return;
                }
                // Only the first ad is used, matching setAdCount(1) in the request.
                ad = list.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) { //广告点击
                        UmengEventUtil.onAdClickEvent(TTAdExpressActivity.this);
                        canFinish = true;
                    }

                    @Override
                    public void onAdShow(View view, int type) { //广告展示
                        canFinish = true;
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        canFinish = true;
                    }

                    @Override //广告渲染成功
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces anything already in the container. Together
                        // with the removeAllViews in initData, this keeps at most one ad view
                        // inside it.
                        UmengEventUtil.onAdImpressionEvent(TTAdExpressActivity.this);
                        express_container.removeAllViews();
                        express_container.addView(view);
                        canFinish = true;
                    }

                });
                // Rendering is what leads to onRenderSuccess or onRenderFail. Until it finishes,
                // the container holds no ad view.
                ad.render();
            }
        });
    }

    /**
     * Maps theme index 0 to 15 onto the reader_bg colour resources, one per case. Indexes 8 and 9
     * use the black variants, and any other index leaves the background unchanged.
     */
    private void setBg(int mThemeMode) {
        switch (mThemeMode) {
            case 0:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_0));
                break;
            case 1:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_1));
                break;
            case 2:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_2));
                break;
            case 3:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_3));
                break;
            case 4:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_4));
                break;
            case 5:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_5));
                break;
            case 6:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_6));
                break;
            case 7:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_7));
                break;
            case 8:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_8_black));
                break;
            case 9:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_9_pure_black));
                break;
            case 10:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_10));
                break;
            case 11:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_11));
                break;
            case 12:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_12));
                break;
            case 13:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_13));
                break;
            case 14:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_14));
                break;
            case 15:
                express_rv.setBackgroundColor(getResources().getColor(R.color.reader_bg_15));
                break;
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.tt_activity_express;
    }

    /**
     * Destroys the feed ad after super.onDestroy. ad is still null when no feed ad arrived, which
     * the null check handles.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ad != null) {
            ad.destroy();
        }
    }

}

/*
 * Builds the bookshelf screen from two pages in a ViewPager tied to a TabLayout, with a banner ad
 * shown above them. initView creates the collection page and the history page, wires the tabs, and
 * starts an asynchronous banner load through TTAdSdk. When the banner loads, the fragment keeps
 * one ad, renders it, and on render success puts its view in banner_container and shrinks the
 * pager to make room. onCreateView binds the annotated view fields through ButterKnife.
 * onDestroyView unbinds them and destroys the banner, so any callback that arrives later finds
 * banner_container null.
 */
package xs.weishuitang.book.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.google.android.material.tabs.TabLayout;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.ArrayList;
import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.adapter.ComicDetailsAdapter;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.utils.DialogUtils;
import xs.weishuitang.book.utils.StatusBarUtil;
import xs.weishuitang.book.utils.UmengEventUtil;

/**
* 说明：书架
*/
public class BookShelfHomeFragment extends BaseFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.text_three_home_select_bookshelf)
    TextView textThreeHomeSelectBookshelf;
    @BindView(R.id.viewpager_bookshelf)
    ViewPager viewpagerBookshelf;
    @BindView(R.id.banner_container)
    FrameLayout banner_container;
    @BindView(R.id.ll_contentView)
    LinearLayout llContentView;

    /**
     * Index of the page last selected in the pager, written only by the page-change listener in
     * initView; starts at 0, the collection page.
     */
    private int select_position = 0;
    /**
     * Created in initView as page 0 (collection) and page 1 (history); selectSec depends on that
     * order.
     */
    private BookShelfCollectFragment shelfCollectFragment;
    private BookShelfHistoryFragment shelfHistoryFragment;

    Unbinder unbinder;

    /**
     * The single banner kept from the last load; set in onNativeExpressAdLoad and destroyed and
     * cleared in onDestroyView.
     */
    private TTNativeExpressAd bannerAd;
    private static final String TAG = "BookShelfHomeFragment";

    @Override
    public View CreateViewByInflate(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {

        return layoutInflater.inflate(R.layout.fragment_main_home_bookshelf,null);
    }

    @Override
    public void initView() {
        // The list's two entries title both the adapter pages and the tabs, and its size sets the
        // offscreen page limit below.
        List<String> tabTitle = new ArrayList<>();
        tabTitle.add("我的书架");
        tabTitle.add("阅读历史");

        ComicDetailsAdapter viewPagerAdapter = new ComicDetailsAdapter(getChildFragmentManager());

        // Adding pages in this order makes the collection page index 0 and the history page index
        // 1 in both the adapter and the tabs.
        viewPagerAdapter.addFragment(shelfCollectFragment = new BookShelfCollectFragment().newInstance(), tabTitle.get(0));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle.get(0)));
        viewPagerAdapter.addFragment(shelfHistoryFragment = new BookShelfHistoryFragment().newInstance(), tabTitle.get(1));
        tabLayout.addTab(tabLayout.newTab().setText(tabTitle.get(1)));

        viewpagerBookshelf.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewpagerBookshelf);
        // With two pages and a limit of 2, the page that is not shown stays alive, so switching
        // tabs does not recreate either child fragment.
        viewpagerBookshelf.setOffscreenPageLimit(tabTitle.size());
        // Below Android P the indicator is adjusted with DialogUtils.setIndicator(20, 20); posting
        // it delays the call until the TabLayout has been laid out.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            tabLayout.post(() -> DialogUtils.setIndicator(tabLayout, 20, 20));
        }


        viewpagerBookshelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                select_position = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        StatusBarUtil.addTransParentStatusView(getActivity(), llContentView);

        //移除所有View
        banner_container.removeAllViews();

        /**
         * 我的书架加入Banner信息流
        * */

        TTAdSdk.getAdManager().createAdNative(getActivity()).loadBannerExpressAd(new AdSlot.Builder()
                .setCodeId("YOUR_BANNER_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(512.0f, 80.0f)
                .build(), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // On a failed load only a log line is written, so no banner is added and the pager
                // keeps its full height.
                DebugModel.eLog(TAG,"code :"+code+" message :"+message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result is treated like a failure: no ad is kept and nothing is
                // rendered.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used, which matches setAdCount(1) in the request.
                bannerAd = ads.get(0);
                // Carousel interval in milliseconds: 30 * 1000 = 30000, so the banner rotates
                // every 30 seconds.
                bannerAd.setSlideIntervalTime(30 * 1000);
                bannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        DebugModel.eLog(TAG, "onAdClicked");
                        // Each click is logged and also reported through UmengEventUtil.
                        UmengEventUtil.onAdClickEvent(getContext());
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        DebugModel.eLog(TAG, "show ");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        DebugModel.eLog(TAG,"render fail:" + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The shelf's views are gone once its view is destroyed.
                        if (banner_container == null) {
                            return;
                        }
                        // The impression is counted only once the view is rendered into a live
                        // container, not when the ad is first loaded.
                        UmengEventUtil.onAdImpressionEvent(getContext());
                        DebugModel.eLog(TAG,"渲染Banner成功!");
                        // Clearing first keeps at most one banner view in the container if a
                        // render succeeds more than once.
                        banner_container.removeAllViews();
                        banner_container.addView(view);

                        // The pager's new height is its current height minus the container's
                        // current height, for example 1600 - 200 = 1400 px.
                        ViewGroup.LayoutParams layoutParams = viewpagerBookshelf.getLayoutParams();
                        layoutParams.height = viewpagerBookshelf.getHeight()  - banner_container.getHeight();
                        viewpagerBookshelf.setLayoutParams(layoutParams);
                    }
                });
                // Every dislike callback is empty, so choosing a dislike option does not remove or
                // replace the banner.
                bannerAd.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSelected(int position, String value,boolean enforce) {
                    }

                    @Override
                    public void onShow() {

                    }
                });
                // Rendering finishes asynchronously in onRenderSuccess or onRenderFail, which is
                // where the view is added or the failure is logged.
                bannerAd.render();
            }
        });

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @BindView fields from the inflated view; the Unbinder is kept so onDestroyView
        // can clear them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so the fragment does not hold the destroyed view tree, and
        // releases the banner with its carousel; initView loads a new one with the next view.
        unbinder.unbind();
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * 选到阅读历史
     * */
    public void selectSec()
    {
        // new Handler() uses the calling thread's Looper, so selectSec must be called on a thread
        // that has one, normally the main thread.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // Page 1 is the history page added second in initView; viewpagerBookshelf must
                // still be bound when this runs.
                viewpagerBookshelf.setCurrentItem(1);
            }
        });
    }

}

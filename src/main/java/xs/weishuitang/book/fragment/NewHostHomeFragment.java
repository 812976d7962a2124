/*
 * Store home page made of four channel tabs in a ViewPager, plus a card that lets the user resume
 * the first book in their reading history. The tabs are built once in initView. The card is
 * refreshed whenever the fragment becomes visible, through onResume or onHiddenChanged. lastRead
 * holds what the card currently shows, so the click handler opens the same book.
 */
package xs.weishuitang.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.coorchice.library.SuperTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.ComicReadContentActivity;
import xs.weishuitang.book.activity.FictionReadContentActivity;
import xs.weishuitang.book.activity.SearchActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.adapter.ComicDetailsAdapter;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.entitty.ReadHistoryData;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.DialogUtils;
import xs.weishuitang.book.utils.FrescoUtils;

/**
 * 书城首页：频道页（精选、男生、女生、漫画）和"继续阅读"卡片
 */
public class NewHostHomeFragment extends BaseFragment {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_bookshelf)
    ViewPager viewpager;
    @BindView(R.id.rl_host_home_bg)
    LinearLayout rlHostHomeBg;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.sdv_host_home_book_cover)
    SimpleDraweeView sdvBookCover;
    @BindView(R.id.tv_host_home_book_name)
    TextView tvBookName;
    @BindView(R.id.tv_host_home_book_chapter)
    TextView tvBookChapter;
    @BindView(R.id.tv_host_home_book_read)
    SuperTextView tvBookRead;
    @BindView(R.id.cv_host_home_book)
    CardView cvBook;

    /** The last-read book shown on the card, or null. */
    private ReadHistoryData.DataBean lastRead;

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_host_home, container, false);
    }

    @Override
    public void initView() {
        // Two tabs reuse StudyMaleAndFemaleFragment with channel arguments "1" and "2"; each tab
        // title is the second argument.
        ComicDetailsAdapter pagerAdapter = new ComicDetailsAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new StudyRecommendFragment(), "精选");
        pagerAdapter.addFragment(StudyMaleAndFemaleFragment.newInstance("1"), "男生");
        pagerAdapter.addFragment(StudyMaleAndFemaleFragment.newInstance("2"), "女生");
        pagerAdapter.addFragment(new ComicHomeFragment(), "漫画");
        viewpager.setAdapter(pagerAdapter);
        // Setting the off-screen limit to the page count keeps all four channel fragments alive,
        // so none is torn down when swiping between tabs.
        viewpager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void initData() {
    }

    /** 从阅读页等回来时也刷新"继续阅读"卡片 */
    @Override
    public void onResume() {
        super.onResume();
        // Skips the request while hidden, because onHiddenChanged(false) loads the card when the
        // fragment is shown.
        if (!isHidden()) {
            loadLastRead();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadLastRead();
        }
    }

    private void loadLastRead() {
        // A logged-out user never sees a card: it is hidden without any request.
        if (!isLogin()) {
            showLastRead(null);
            return;
        }
        Map<String, String> map = new HashMap<>();
        // Only the first history page is requested, and only its first entry is used.
        map.put("page", "1");
        RxRequestManager.getInstance().postUsergetMyHistory(getActivity(), map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                ReadHistoryData historyData = JSON.parseObject(body, ReadHistoryData.class);
                // Code 3 opens the login prompt, and the card is then hidden because the code is
                // not 1.
                if (historyData.getCode() == 3) {
                    nologin(null);
                }
                // The card is shown only for code 1 with a non-empty list; null or empty data
                // hides it.
                boolean has = historyData.getCode() == 1 && historyData.getData() != null && !historyData.getData().isEmpty();
                showLastRead(has ? historyData.getData().get(0) : null);
            }
        });
    }

    private void showLastRead(ReadHistoryData.DataBean book) {
        // Returns when the bound card view is null, leaving lastRead and the views unchanged.
        if (cvBook == null) {
            return;
        }
        // lastRead is set together with the card, so clicks act on the book it displays; null
        // makes both click cases do nothing.
        lastRead = book;
        cvBook.setVisibility(book == null ? View.GONE : View.VISIBLE);
        if (book != null) {
            FrescoUtils.showProgressivePic(book.getCover(), sdvBookCover);
            tvBookName.setText(book.getName());
            tvBookChapter.setText(book.getChapter_name());
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                DialogUtils.switchTo(getActivity(), SearchActivity.class);
                break;
            case R.id.tv_host_home_book_read:
                if (lastRead != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("book_id", lastRead.getBook_id());
                    map.put("number", lastRead.getNumber());
                    // Type "2" opens the comic reader and any other type opens the fiction reader;
                    // both get the history entry's book_id and number.
                    DialogUtils.switchTo(getActivity(), "2".equals(lastRead.getType())
                            ? ComicReadContentActivity.class : FictionReadContentActivity.class, map);
                }
                break;
            case R.id.cv_host_home_book:
                if (lastRead != null) {
                    FictionAndComicDetailsActivity.skipToThe(getActivity(), lastRead.getBook_id(), lastRead.getType());
                }
                break;
            default:
                break;
        }
    }
}

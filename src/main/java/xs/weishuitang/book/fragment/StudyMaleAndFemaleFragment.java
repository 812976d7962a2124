/*
 * Builds the gender-specific bookstore channel on top of StudyRecommendFragment. The gender_type
 * string given to newInstance is read back by getGenderType, and three requests send it: the
 * parent's area request, plus this class's banner and editor-picks requests. initView adds the
 * picks list and banner lifecycle binding to the parent's setup. initData sends the banner, area
 * and picks requests in that order, refilling the shared net_map before each one. Banner and pick
 * taps open the book details page with the tapped item's id and type, and onViewClicked routes
 * shortcut buttons to other tabs or pages.
 */
package xs.weishuitang.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.NewBookMoretionActivity;
import xs.weishuitang.book.activity.min.ActivitesActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.activity.min.LimitFreeActivity;
import xs.weishuitang.book.activity.min.RankingListActivity;
import xs.weishuitang.book.activity.min.RmdMoreActivity;
import xs.weishuitang.book.adapter.FictionHotBoutiqueApadter;
import xs.weishuitang.book.entitty.BookGetRecommedNovelData;
import xs.weishuitang.book.entitty.event.TabSelect;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.DialogUtils;
import xs.weishuitang.book.utils.glide.ImageLoaderUtils;

/**
 * 书城-男生/女生频道：轮播图、快捷入口、专区、编辑推荐
 */
public class StudyMaleAndFemaleFragment extends StudyRecommendFragment {
    @BindView(R.id.banner_fiction_search_top)
    Banner bannerFictionSearchTop;
    @BindView(R.id.recycler_fiction_hot_boutique)
    MyRecyclerView recyclerFictionHotBoutique;
    @BindView(R.id.library_book)
    LinearLayout mLibraryBook;
    @BindView(R.id.list_book)
    LinearLayout mListBook;
    @BindView(R.id.publish_book)
    LinearLayout mPublishBook;
    @BindView(R.id.more_recommend)
    TextView mMoreRecommend;
    @BindView(R.id.activity_container)
    LinearLayout mActivityContainer;
    @BindView(R.id.limit_free)
    LinearLayout mLimitFree;
    @BindView(R.id.choiceness_textview)
    TextView mChoicenessTextview;

    /**
     * Adapter for the editor-picks list: initView creates it, and initData's recommend-novel
     * response fills it.
     */
    FictionHotBoutiqueApadter boutiqueApadter;

    /**
     * Stores gender_type in the fragment arguments, so it stays available when the fragment is
     * re-created; getGenderType reads it back.
     */
    public static StudyMaleAndFemaleFragment newInstance(String gender_type) {
        StudyMaleAndFemaleFragment fragment = new StudyMaleAndFemaleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gender_type", gender_type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String getGenderType() {
        // Falls back to "0" when there are no arguments or no gender_type key; the parent also
        // sends "0" for the featured channel.
        return getArguments() == null ? "0" : getArguments().getString("gender_type", "0");
    }

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_male_and_female, container, false);
    }

    @Override
    public void initView() {
        // The parent's setup runs first, creating the area list and the pull-to-refresh listener.
        // That listener calls initData, which dispatches to this class's override, so a refresh
        // also reloads the banner and the picks.
        super.initView();
        boutiqueApadter = new FictionHotBoutiqueApadter(getActivity());
        // The item is looked up by position in the adapter's list at click time, so a list
        // replaced by a later setData is what gets read.
        boutiqueApadter.setOnItemClickListener((position, view) -> FictionAndComicDetailsActivity.skipToThe(getActivity(),
                boutiqueApadter.getDataList().get(position).getId(), boutiqueApadter.getDataList().get(position).getType()));
        recyclerFictionHotBoutique.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerFictionHotBoutique.setAdapter(boutiqueApadter);
        mMoreRecommend.setOnClickListener(v -> DialogUtils.switchTo(getActivity(), RmdMoreActivity.class));

        // The banner starts and stops with this fragment's lifecycle.
        bannerFictionSearchTop.addBannerLifecycleObserver(this);
    }

    @Override
    public void initData() {
        // net_map is a field shared by every request here and in the parent, so it is cleared and
        // refilled right before each call instead of reusing what an earlier call left.
        net_map.clear();
        net_map.put("gender_type", getGenderType());
        RxRequestManager.getInstance().getBookGetBanners(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // Expects a top-level data array; each banner stays a raw JSONObject that
                // showBanner reads by key.
                List<JSONObject> banners = JSON.parseObject(body).getJSONArray("data").toJavaList(JSONObject.class);
                showBanner(banners);
            }
        });
        // Sends the parent's area request between the banner and picks calls; that request clears
        // and refills net_map itself.
        super.initData();
        net_map.clear();
        net_map.put("gender_type", getGenderType());
        RxRequestManager.getInstance().getBookGetRecommendNovel(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                BookGetRecommedNovelData recommedData = JSON.parseObject(body, BookGetRecommedNovelData.class);
                // Only code 1 counts as success, and m_rootview must still be set before the
                // adapter is touched.
                if (recommedData.getCode() == 1 && m_rootview != null) {
                    boutiqueApadter.setData(recommedData.getData());
                }
            }
        });
    }

    /**
     * Skips everything when the banner view is null; otherwise it reads image, book_id and type
     * from each banner object by key.
     */
    private void showBanner(List<JSONObject> banners) {
        if (bannerFictionSearchTop == null) {
            return;
        }
        // The adapter gets its own ArrayList copy of the parsed list; each page loads the object's
        // image value through ImageLoaderUtils.
        bannerFictionSearchTop.setAdapter(new BannerImageAdapter<JSONObject>(new ArrayList<>(banners)) {
            @Override
            public void onBindView(BannerImageHolder holder, JSONObject data, int position, int size) {
                ImageLoaderUtils.load(holder.itemView.getContext(), holder.imageView, data.getString("image"));
            }
        });
        // The listener receives the JSONObject bound to that page, so the cast matches the
        // adapter's data type.
        bannerFictionSearchTop.setOnBannerListener((data, position) -> {
            JSONObject banner = (JSONObject) data;
            FictionAndComicDetailsActivity.skipToThe(getActivity(), banner.getString("book_id"), banner.getString("type"));
        });
    }

    /**
     * Maps a clicked shortcut's id to its destination. The library shortcut posts a TabSelect
     * event for tab index 2 instead of starting an activity. The two LimitFreeActivity entries
     * differ only in the kind constant, and unknown ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.library_book:
                EventBus.getDefault().post(TabSelect.getInstance(2, "书库"));
                break;
            case R.id.list_book:
                DialogUtils.switchTo(getActivity(), RankingListActivity.class);
                break;
            case R.id.publish_book:
                LimitFreeActivity.start(getActivity(), LimitFreeActivity.KIND_FREE);
                break;
            case R.id.limit_free:
                LimitFreeActivity.start(getActivity(), LimitFreeActivity.KIND_LIMIT);
                break;
            case R.id.activity_container:
                DialogUtils.switchTo(getActivity(), ActivitesActivity.class);
                break;
            case R.id.linear_hot_more:
                DialogUtils.switchTo(getActivity(), NewBookMoretionActivity.class);
                break;
            default:
                break;
        }
    }
}

/*
 * Shows the featured bookstore channel: a list of book areas loaded for the gender type that
 * getGenderType returns, "0" here and overridden by subclasses. initView wires the area adapter
 * and a pull-to-refresh header whose refresh calls initData again. initData clears net_map, sends
 * the area request and fills the adapter on success. It ends the refresh animation in
 * onFinallyMethod.
 */
package xs.weishuitang.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;
import com.liaoinstan.springview.widget.SpringView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.AreaMoreActivity;
import xs.weishuitang.book.adapter.AreaTypeAdapter;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.entitty.BookNovelAreaData;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.header.MySpringHeader;

/**
 * 书城-精选频道：各专区书单（男生/女生频道在此之上加轮播图、快捷入口、编辑推荐）
 */
public class StudyRecommendFragment extends BaseFragment {
    @BindView(R.id.recycler_main_two_fiction_type)
    MyRecyclerView recyclerMainTwoFictionType;
    @BindView(R.id.simple_two_home_bottom_code)
    SimpleDraweeView simpleTwoHomeBottomCode;
    @BindView(R.id.spring_main_two_home)
    SpringView springMainTwoHome;

    /**
     * Filled only by initData's success callback; its more button opens the area's more page with
     * that item's id and area.
     */
    AreaTypeAdapter areaTypeAdapter;

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_study_recommend, container, false);
    }

    @Override
    public void initView() {
        areaTypeAdapter = new AreaTypeAdapter(getActivity(), "1");
        areaTypeAdapter.setOnMoreClickListener(item -> AreaMoreActivity.start(getActivity(), item.getId(), item.getArea()));
        recyclerMainTwoFictionType.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerMainTwoFictionType.setAdapter(areaTypeAdapter);
        springMainTwoHome.setHeader(new MySpringHeader());
        // Only pull-down refresh is used: the footer is off and onLoadmore is left empty.
        springMainTwoHome.setEnableFooter(false);
        springMainTwoHome.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Calls the overridable initData, so a subclass's refresh reloads everything its
                // override requests.
                initData();
            }

            @Override
            public void onLoadmore() {
            }
        });
    }

    /**
     * Hook for subclasses to choose the gender_type sent with the request.
     */
    protected String getGenderType() {
        return "0";
    }

    @Override
    public void initData() {
        net_map.clear();
        net_map.put("gender_type", getGenderType());
        RxRequestManager.getInstance().getBookGetNovelAreaBook(getActivity(), net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                BookNovelAreaData areaData = JSON.parseObject(body, BookNovelAreaData.class);
                // Success needs code 1 and a non-null m_rootview before the adapter is updated.
                if (areaData.getCode() == 1 && m_rootview != null) {
                    areaTypeAdapter.setData(areaData.getData());
                }
            }

            @Override
            public void onFinallyMethod() {
                // Checks the bound view for null before ending the refresh state.
                if (springMainTwoHome != null) {
                    springMainTwoHome.onFinishFreshAndLoad();
                }
            }
        });
    }
}

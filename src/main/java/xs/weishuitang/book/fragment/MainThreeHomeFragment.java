/*
 * Shows a bookshelf screen: a two-page ViewPager holding a collection fragment and a
 * reading-history fragment, linked to a TabLayout. A text toggle switches an edit mode by calling
 * setType_flag on one of the two page fragments. The page listener records the current page, and
 * the toggle reads that page together with select_type and edit_position to decide which fragment
 * to change. View fields are bound in onCreateView and released in onDestroyView.
 */
package xs.weishuitang.book.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import xs.weishuitang.book.R;
import xs.weishuitang.book.adapter.ComicDetailsAdapter;
import xs.weishuitang.book.base.BaseFragment;
import xs.weishuitang.book.utils.DialogUtils;

public class MainThreeHomeFragment extends BaseFragment {

    Unbinder unbinder;
    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.text_three_home_select_bookshelf)
    TextView textThreeHomeSelectBookshelf;
    @BindView(R.id.viewpager_bookshelf)
    ViewPager viewpagerBookshelf;
    /**
     * Tracks the page the ViewPager reports as selected, so the edit toggle starts edit mode on
     * that page only.
     */
    private int select_position = 0;//默认第一个
    /**
     * The page fragments are kept as fields so the toggle can call setType_flag on them directly
     * instead of going through the adapter.
     */
    private BookShelfCollectFragment shelfCollectFragment;
    private BookShelfHistoryFragment shelfHistoryFragment;
    private int select_type = 2; //默认2 不编辑  1：编辑状态
    /**
     * The page the toggle put in edit mode; turning the toggle off ends edit mode there.
     */
    private int edit_position = 0;

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated with a null root. The returned view is not attached to the
        // container, and its root layout parameters are not resolved against a parent.
        return inflater.inflate(R.layout.fragment_main_home_bookshelf, null);
    }

    @Override
    public void initView() {
        textMainTitleCenter.setText("我的书架");
        List<String> titles = new ArrayList<>();
        titles.add("我的书架");
        titles.add("阅读历史");

        // Pages are added in order: position 0 is the collection fragment and position 1 is the
        // history fragment. The toggle's switch statements depend on this mapping.
        ComicDetailsAdapter viewPagerAdapter = new ComicDetailsAdapter(getChildFragmentManager());
        shelfCollectFragment= new BookShelfCollectFragment().newInstance();
        shelfHistoryFragment = new BookShelfHistoryFragment().newInstance();
        viewPagerAdapter.addFragment(shelfCollectFragment, titles.get(0));
        viewPagerAdapter.addFragment(shelfHistoryFragment, titles.get(1));
        viewpagerBookshelf.setAdapter(viewPagerAdapter);
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(titles.get(1)));
        tabLayout.setupWithViewPager(viewpagerBookshelf);
        // Only below Android 9, the indicator adjustment is posted. It therefore runs after
        // tabLayout's queued layout work rather than during initView.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            tabLayout.post(() -> DialogUtils.setIndicator(tabLayout, 20, 20));
        }
        viewpagerBookshelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
        //编辑样式
        textThreeHomeSelectBookshelf.setOnClickListener(view -> {
            // Toggles between 1 (editing) and 2 (not editing). Editing starts on the current page
            // and ends on the page where it started; the text colour marks the state.
            if(select_type==1){//编辑状态
                // Example: the user is on page 1 and taps, so edit_position becomes 1 and the
                // history fragment gets flag 1. The user swipes to page 0 and taps again. The
                // switch still uses 1, so the history fragment gets 2 and the collection fragment
                // is never touched.
                switch (edit_position) {
                    case 0:
                        shelfCollectFragment.setType_flag(2);
                        break;
                    case 1:
                        shelfHistoryFragment.setType_flag(2);
                        break;
                }
                select_type=2;
                // requireNonNull throws NullPointerException if the click arrives while the
                // fragment has no activity.
                textThreeHomeSelectBookshelf.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.font_color_88));
            }else {//取消状态
                edit_position = select_position;
                switch (select_position) {
                    case 0:
                        shelfCollectFragment.setType_flag(1);
                        break;
                    case 1:
                        shelfHistoryFragment.setType_flag(1);
                        break;
                }
                select_type=1;
                textThreeHomeSelectBookshelf.setTextColor(Objects.requireNonNull(getActivity()).getResources().getColor(R.color.font_color_ff6f));
            }

        });
    }

    @Override
    public void initData() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binding assigns the @BindView fields that initView and the toggle listener read. The
        // returned Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null again. A second unbind on the same Unbinder
        // throws IllegalStateException.
        unbinder.unbind();
    }
}

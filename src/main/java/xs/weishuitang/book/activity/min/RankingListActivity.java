/*
 * Shows the ranking screen with two tabs, each a RankingListFragment built from its own argument,
 * "1" for the novel list and "2" for the comic list. A ComicDetailsAdapter holds both pages with
 * their titles, and a ViewPager displays them while the TabLayout mirrors its pages.
 */
package xs.weishuitang.book.activity.min;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import xs.weishuitang.book.R;
import xs.weishuitang.book.adapter.ComicDetailsAdapter;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.fragment.RankingListFragment;

/**
 * 排行榜：小说榜、漫画榜两页 RankingListFragment
 */
public class RankingListActivity extends BaseActivity {

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.text_main_title_center)).setText("排行榜");
        ComicDetailsAdapter pagerAdapter = new ComicDetailsAdapter(getSupportFragmentManager());
        // The order of the addFragment calls sets the tab order, and the titles given here become
        // the tab labels.
        pagerAdapter.addFragment(RankingListFragment.newInstance("1"), "小说榜");
        pagerAdapter.addFragment(RankingListFragment.newInstance("2"), "漫画榜");
        ViewPager viewPager = findViewById(R.id.viewpager_ranking_list);
        viewPager.setAdapter(pagerAdapter);
        ((TabLayout) findViewById(R.id.tab_ranking_list)).setupWithViewPager(viewPager);
    }
}

/*
 * Screen with two tabs, consume history and recharge history, each backed by a fragment in a
 * ViewPager. onCreate binds the views, sets the title, creates both fragments, adds them to a
 * ConsumeAdapter with their titles and ties the TabLayout to the pager. The unbinder kept from
 * that bind is released in onDestroy.
 */
package xs.weishuitang.book.activity.min;

import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.utils.DialogUtils;

public class ConsumeHistoryActivity extends BaseActivity {


    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager_bookshelf)
    ViewPager viewpagerBookshelf;

    Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        unbinder = ButterKnife.bind(this);


        textMainTitleCenter.setText("消费记录");


        // Holds the two tab titles; index 0 pairs with the consume fragment and index 1 with the
        // recharge fragment, so their order matters.
        List<String> stringList = new ArrayList<>();

        stringList.add("消费记录");
        stringList.add("充值记录");


        ConsumeAdapter mViewPagerAdapter = new ConsumeAdapter(getSupportFragmentManager());

        mConsumeHistoryFragment = new ConsumeHistoryFragment().newInstance();
        mCoinRechargeFragment = new CoinRechargeFragment().newInstance();

        mViewPagerAdapter.addFragment(mConsumeHistoryFragment, stringList.get(0));
        mViewPagerAdapter.addFragment(mCoinRechargeFragment, stringList.get(1));




        viewpagerBookshelf.setAdapter(mViewPagerAdapter);
        tabLayout.addTab(tabLayout.newTab().setText(stringList.get(0)));
        tabLayout.addTab(tabLayout.newTab().setText(stringList.get(1)));
        // setupWithViewPager links tab selection and page swipes in both directions.
        tabLayout.setupWithViewPager(viewpagerBookshelf);

        // Below API 28 the indicator is adjusted inside a post, so it runs once the TabLayout has
        // been laid out and its tabs have widths.
        if (Build.VERSION.SDK_INT < 28) {
            tabLayout.post(() -> DialogUtils.setIndicator(tabLayout, 20, 20));
        }


        viewpagerBookshelf.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private CoinRechargeFragment mCoinRechargeFragment;
    private ConsumeHistoryFragment mConsumeHistoryFragment;

    @Override
    protected int getContentViewResId() {
        // Sets the title flags as a side effect of supplying the layout id.
        mShowTitleHomeIcon = true;

        mCustomTitle="消费记录";
        return R.layout.activity_consume_history;
    }

    @Override
    protected void initData() {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinding after super.onDestroy nulls the view fields; the binding throws on a second
        // unbind, so this must run only once per bind.
        unbinder.unbind();
    }
}

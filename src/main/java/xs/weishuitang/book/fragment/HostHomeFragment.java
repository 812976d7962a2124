/*
 * Home-page channel switcher built on StudyMaleAndFemaleFragment, where the gender channel comes
 * from the app-wide gender_type in BaseApplication rather than a fragment argument. initView lets
 * the parent set up, then highlights the channel button matching that value. Tapping a channel
 * writes "1" or "2", re-highlights the buttons and calls initData again so the parent reloads with
 * the new value. Clicks on any other view fall through to the parent handler.
 */
package xs.weishuitang.book.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.SearchActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.utils.DialogUtils;

/**
 * 旧版书城首页：男生/女生频道切换写入 BaseApplication 的 gender_type，其余同频道页
 */
public class HostHomeFragment extends StudyMaleAndFemaleFragment {
    @BindView(R.id.edit_fiction_search)
    TextView editFictionSearch;
    @BindView(R.id.boy_channel)
    TextView mBoyChannel;
    @BindView(R.id.girl_channel)
    TextView mGirlChannel;
    @BindView(R.id.relative_top_search)
    RelativeLayout mRelativeTopSearch;
    @BindView(R.id.ll_search)
    LinearLayout searchLinearLayout;
    @BindView(R.id.logo_tv)
    TextView textView;

    @Override
    public View CreateViewByInflate(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_host_home, container, false);
    }

    @Override
    protected String getGenderType() {
        return BaseApplication.getInstance().getGender_type();
    }

    @Override
    public void initView() {
        super.initView();
        showChannel();
    }

    private void showChannel() {
        // Any value other than "1" or "2", such as "0", leaves both buttons unselected.
        mBoyChannel.setSelected("1".equals(getGenderType()));
        mGirlChannel.setSelected("2".equals(getGenderType()));
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_top_search:
                DialogUtils.switchTo(getActivity(), SearchActivity.class);
                break;
            case R.id.boy_channel_linear:
                // The global value must change before showChannel and initData, because both read
                // it back through getGenderType.
                BaseApplication.getInstance().setGender_type("1");
                showChannel();
                initData();
                break;
            case R.id.girl_channel_linear:
                BaseApplication.getInstance().setGender_type("2");
                showChannel();
                initData();
                break;
            default:
                super.onViewClicked(view);
                break;
        }
    }
}

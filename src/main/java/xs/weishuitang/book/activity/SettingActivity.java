/*
 * Settings screen that shows the app cache size and lets the user clear it after confirming in a
 * dialog. It also opens the about page, the privacy-policy web page and the account-logoff screen,
 * and logs the user out. The ButterKnife binding class injects the views. initData fills the title
 * and the cache label, and onResume shows the logout button and logoff row only while a user token
 * is stored. Clicks on the five listed views all reach onViewClicked, which switches on the view
 * id.
 */
package xs.weishuitang.book.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.min.LogoffActivity;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.utils.CacheUtil;
import xs.weishuitang.book.utils.DialogUtils;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.linear_main_title_left)
    LinearLayout linearMainTitleLeft;
    @BindView(R.id.text_main_title_center)
    TextView textMainTitleCenter;
    @BindView(R.id.text_main_title_right)
    TextView textMainTitleRight;
    @BindView(R.id.tv_cache)
    TextView tvcache;
    @BindView(R.id.linear_main_title_right)
    LinearLayout linearMainTitleRight;
    @BindView(R.id.rl_private)
    RelativeLayout rlPrivate;
    @BindView(R.id.rl_cache)
    RelativeLayout rlCache;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.btn_login_bottom)
    TextView btnLoginBottom;
    @BindView(R.id.rl_logoff)
    RelativeLayout rl_logoff;

    @Override protected int getContentViewResId() {
        return R.layout.activity_setting;
    }

    @Override protected void initData() {
        textMainTitleCenter.setText("我的设置");
        linearMainTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The cache size is read once when the screen opens. After that it is refreshed only by
        // the clear-cache dialog, so onResume does not update the label.
        tvcache.setText(getCahceSize());
    }

    private String getCahceSize() {
        return CacheUtil.getInstance().getCacheSizeInApp(this);
    }

    /**
     * Every id listed here must also have a case in the switch below. An id bound here without a
     * case would be clicked silently with no effect.
     */
    @OnClick({R.id.btn_login_bottom, R.id.rl_about,  R.id.rl_cache, R.id.rl_private, R.id.rl_logoff})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_login_bottom:
                // Logout writes "1" under login_loagt, replaces the token with an empty string,
                // which makes isLogin false from then on, and sets a third preference key to "0".
                // It then switches to LoginActivity through DialogUtils.
                if (isLogin()) {
                    BaseApplication.getSharedHelper().setValue("login_loagt", "1");
                    BaseApplication.getSharedHelper().saveUsertoken("");
                    BaseApplication.getSharedHelper().setValue("is_fuck_vip", "0");
                    DialogUtils.switchTo(SettingActivity.this, LoginActivity.class);
                } else {
                    // This branch runs only if the button is visible without a token, because
                    // onResume hides the button whenever isLogin is false.
                    nologin("您尚未登录，是否前往登录？");
                }
                break;
            case R.id.rl_about:
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            case R.id.rl_cache:
                showClearCacheDialog();
                break;
            case R.id.rl_private:
                intent = new Intent(this, ContentWebActivity.class);
                intent.putExtra("web_url", "http://reader.example/index/doc/privacyPolicy");
                intent.putExtra("title", "隐私政策");
                startActivity(intent);
                break;
            case R.id.rl_logoff:
                LogoffActivity.startActivity(SettingActivity.this);
                break;
        }
    }

    /**
     * Only the positive button does work: it clears the cache and then re-reads the size, so the
     * label shows the value after clearing. The negative button just dismisses the dialog.
     */
    private void showClearCacheDialog() {
        new MaterialDialog.Builder(this)
                .content("确定清空缓存吗？")
                .positiveText("确认")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        CacheUtil.getInstance().clearCacheInApp(SettingActivity.this);
                        tvcache.setText(getCahceSize());
                    }
                }).negativeColor(getResources().getColor(R.color.colorPrimary))
                .positiveColor(getResources().getColor(R.color.colorPrimary))
                .negativeText("取消").show();
    }

    /**
     * A user counts as logged in when the stored token is non-null and non-empty. The empty string
     * written on logout therefore reads as logged out.
     */
    public boolean isLogin() {
        return BaseApplication.getSharedHelper().getUsertoken() != null && !TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken());
    }

    /**
     * Visibility is checked again on every resume, so coming back from LoginActivity or
     * LogoffActivity updates the logout button and the logoff row.
     */
    @Override
    protected void onResume() {
        super.onResume();
        btnLoginBottom.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
        rl_logoff.setVisibility(isLogin() ? View.VISIBLE : View.GONE);
    }

}

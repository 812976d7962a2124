/*
 * Shows the about screen with a fixed title, a back button that closes the activity, the app name
 * with its version, and a contact-customer entry wired up by GetDialog.
 */
package xs.weishuitang.book.activity;

import android.widget.TextView;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.utils.DeviceUtils;
import xs.weishuitang.book.view.GetDialog;

/**
 * 关于我们：版本与联系客服
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_about;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.text_main_title_center)).setText("关于我们");
        findViewById(R.id.linear_main_title_left).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_about_version)).setText(getString(R.string.app_name) + " v" + DeviceUtils.getVersionName(this));
        GetDialog.setContactCustomer(this, findViewById(R.id.tv_contact_customer));
    }
}

/*
 * Deletes the user's account after a confirmation step. The button opens a dialog, and confirming
 * calls logoff(), which sends doLogout with the shared net_map. On success the stored token and
 * user id are blanked, the VIP flag is reset to "0", and MainActivity is brought forward on tab
 * "4" while this screen finishes. A response code of 3 goes to nologin() instead, and local data
 * is then left as it was.
 */
package xs.weishuitang.book.activity.min;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lannerio.sent.basic.utils.ToastUtils;

import xs.weishuitang.book.MainActivity;
import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 注销账号
 */
public class LogoffActivity extends BaseActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, LogoffActivity.class));
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_logoff;
    }

    @Override
    protected void initData() {
        ((TextView) findViewById(R.id.text_main_title_center)).setText("注销账号");
        findViewById(R.id.btn_logoff).setOnClickListener(v -> onViewClicked());
    }

    public void onViewClicked() {
        // Nothing is sent until the positive button is pressed; the negative button has no
        // listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage("确定注销账号吗？注销后无法恢复。")
                .setPositiveButton("确定注销", (dialog, which) -> logoff())
                .setNegativeButton("取消", null)
                .show();
    }

    private void logoff() {
        RxRequestManager.getInstance().doLogout(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // Code 3 returns early, so the stored token, id and VIP flag are cleared only when
                // the code is something else.
                if (JSON.parseObject(body).getIntValue("code") == 3) {
                    nologin(null);
                    return;
                }
                // The token is cleared before the user id and the VIP flag; later screens that
                // look for an empty token then treat the user as logged out.
                BaseApplication.getSharedHelper().saveUsertoken("");
                BaseApplication.getSharedHelper().saveUserId("");
                BaseApplication.getSharedHelper().setValue(BaseApplication.IS_VIP, "0");
                ToastUtils.getInstance().showToast("账号已注销");
                Intent intent = new Intent(LogoffActivity.this, MainActivity.class);
                intent.putExtra("tabIndex", "4");
                // CLEAR_TOP removes any activities above an existing MainActivity, and SINGLE_TOP
                // hands this intent to that instance instead of creating a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                // Finishing here stops Back from returning to a screen for an account that no
                // longer exists.
                finish();
            }
        });
    }
}

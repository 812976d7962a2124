/*
 * Lets the user bind or change the account's phone number with an SMS code. sendCode posts the
 * number with the bind message type and, on success, starts a countdown on the get-code button.
 * changePhone posts the number and code, and saves the phone locally once the server accepts it.
 * The countdown timer is the only state shared between sending, the button's re-enable logic and
 * onDestroy.
 */
package xs.weishuitang.book.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.HashMap;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.network.RxRequestManager;

/**
 * 绑定 / 更换手机号
 */
public class BindPhoneActivity extends BaseActivity {

    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    LinearLayout linearMainTitleRight;
    EditText editBindPhoneInput;
    EditText editBindCodeInput;
    TextView textGetCode;
    LinearLayout linearGetCode;
    TextView btnLoginBottom;

    /**
     * Null until a code has been sent successfully; onFinallyMethod checks it to decide whether to
     * re-enable the button.
     */
    private CountDownTimer timer;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData() {
        textMainTitleCenter.setText("绑定手机号");
    }

    /**
     * Click dispatcher keyed on view id; ids not listed here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.linear_get_code:
                sendCode();
                break;
            case R.id.btn_login_bottom:
                changePhone();
                break;
        }
    }

    private void sendCode() {
        String phone = editBindPhoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance().showToast("请输入手机号");
            return;
        }
        // net_map is a shared map, so clearing it first keeps keys from an earlier request out of
        // this one.
        net_map.clear();
        net_map.put("phone", phone);
        net_map.put("type", RegisterActivity.MSG_BIND);
        // Disabled before the request so repeated taps can't send several codes while one is in
        // flight.
        linearGetCode.setEnabled(false);
        RxRequestManager.getInstance().postComSendMsg(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // A code of 3 is handed to nologin and no countdown starts.
                if (JSON.parseObject(body).getIntValue("code") == 3) {
                    nologin(null);
                    return;
                }
                ToastUtils.getInstance().showToast("验证码已发送");
                timer = RegisterActivity.startCountDown(linearGetCode, textGetCode);
            }

            // Runs after the request ends either way. If no countdown was started (failure or code
            // 3), the button is enabled again; otherwise the countdown owns it.
            @Override
            public void onFinallyMethod() {
                if (timer == null) {
                    linearGetCode.setEnabled(true);
                }
            }
        });
    }

    private void changePhone() {
        String phone = editBindPhoneInput.getText().toString().trim();
        String code = editBindCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance().showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.getInstance().showToast("请输入验证码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        RxRequestManager.getInstance().postUserUserChangePhone(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                if (JSON.parseObject(body).getIntValue("code") == 3) {
                    nologin(null);
                    return;
                }
                // The new phone is stored locally only after a response whose code isn't 3.
                BaseApplication.getSharedHelper().saveUserPhone(phone);
                ToastUtils.getInstance().showToast("绑定成功");
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelled so the countdown stops updating this activity's views once it is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}

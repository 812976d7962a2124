/*
 * Signs a user in with phone and password and pre-fills the phone saved by the last successful
 * login or registration. Login responses are read here directly, and a code of 1 passes the
 * response's data object to saveLogin. RegisterActivity also calls saveLogin after registering.
 * saveLogin writes the token, user id, phone and VIP flag to the shared helper and posts a
 * BookInfoRefreshEvent. Once a token exists, onResume closes the screen.
 */
package xs.weishuitang.book.activity;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannerio.sent.basic.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.event.BookInfoRefreshEvent;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.DialogUtils;

/**
 * 登录：手机号 + 密码
 */
public class LoginActivity extends BaseActivity {

    RelativeLayout relativeRightFinish;
    EditText editInputPhone;
    LinearLayout linearClearPhone;
    EditText editInputPwd;
    LinearLayout linearLookPwd;
    TextView btnLoginBottom;
    TextView textForgetPassword;
    TextView textRegisterFast;
    ImageView look_eye;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData() {
        // Shows the phone that saveLogin stored for the previous sign-in, so a returning user only
        // types the password.
        editInputPhone.setText(BaseApplication.getSharedHelper().getUserPhone());
    }

    @Override
    protected void onResume() {
        // onResume also runs when the screen is first shown, so a user who already has a token is
        // closed right away.
        super.onResume();
        // 注册成功后已保存 token，回到这里直接关闭
        if (!TextUtils.isEmpty(BaseApplication.getSharedHelper().getUsertoken())) {
            finish();
        }
    }

    /**
     * Dispatches on the clicked view's id; any id not listed here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_right_finish:
                finish();
                break;
            case R.id.linear_clear_phone:
                editInputPhone.setText("");
                break;
            case R.id.linear_look_pwd:
                // The eye's selected state decides the mode: selected shows plain text, unselected
                // masks it. The cursor is then put after the last character so typing continues at
                // the end.
                look_eye.setSelected(!look_eye.isSelected());
                editInputPwd.setTransformationMethod(look_eye.isSelected()
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
                editInputPwd.setSelection(editInputPwd.getText().length());
                break;
            case R.id.btn_login_bottom:
                doLogin();
                break;
            case R.id.text_forget_password:
                // intent_map is an inherited field; RegisterActivity reads this type extra and
                // switches to password recovery when it equals TYPE_FORGET.
                intent_map.put("type", RegisterActivity.TYPE_FORGET);
                DialogUtils.switchTo(this, RegisterActivity.class, intent_map);
                break;
            case R.id.text_register_fast:
                DialogUtils.switchTo(this, RegisterActivity.class);
                break;
        }
    }

    /**
     * Checks run locally before any request, phone first, and the first empty field stops with its
     * toast. The phone is trimmed, but the password is sent exactly as typed, so spaces around it
     * count.
     */
    private void doLogin() {
        String phone = editInputPhone.getText().toString().trim();
        String pwd = editInputPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance().showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.getInstance().showToast("请输入密码");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", pwd);
        RxRequestManager.getInstance().postUserDoLogin(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                // 登录接口不经过统一解析，这里自己读 code
                JSONObject object = JSON.parseObject(body);
                // Only code 1 is success; any other code shows the server's msg and keeps the
                // screen open.
                if (object.getIntValue("code") == 1) {
                    // phone is the trimmed value captured when the button was pressed, not a fresh
                    // read of the field.
                    saveLogin(object.getJSONObject("data"), phone);
                    ToastUtils.getInstance().showToast("登录成功");
                    finish();
                } else {
                    ToastUtils.getInstance().showToast(object.getString("msg"));
                }
            }
        });
    }

    /**
     * 登录、注册成功后保存用户信息
     */
    static void saveLogin(JSONObject data, String phone) {
        // data must be present, because every field is read from it without a null check; both the
        // login and register callbacks pass the response's data object.
        BaseApplication.getSharedHelper().saveUsertoken(data.getString("token"));
        BaseApplication.getSharedHelper().saveUserId(data.getString("id"));
        BaseApplication.getSharedHelper().saveUserPhone(phone);
        // is_vip becomes the string "1" only when it is 1. Any other value gives "0", and so does
        // a missing key, which getIntValue reads as 0.
        BaseApplication.getSharedHelper().setValue(BaseApplication.IS_VIP, data.getIntValue("is_vip") == 1 ? "1" : "0");
        // 详情页和阅读页重新取书籍信息（书架状态随用户变）
        EventBus.getDefault().post(new BookInfoRefreshEvent());
    }
}

/*
 * Handles both registration and password recovery; initData picks one mode from the type extra.
 * The user first asks for an SMS code, which disables the code button and, when the send succeeds,
 * starts a 60-second countdown kept in timer. submit then checks the form and calls either the
 * reset endpoint or the register endpoint. A successful registration is stored through
 * LoginActivity.saveLogin, which lets a LoginActivity below this screen close on resume.
 * Registration then opens PersonalInformationActivity. onDestroy cancels any countdown still
 * running.
 */
package xs.weishuitang.book.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.HashMap;

import xs.weishuitang.book.R;
import xs.weishuitang.book.base.BaseActivity;
import xs.weishuitang.book.network.RxRequestManager;
import xs.weishuitang.book.utils.DialogUtils;

/**
 * 注册；extra "type" 为 TYPE_FORGET 时是找回密码
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Value that LoginActivity puts in the type extra to open this screen in recovery mode.
     */
    public static final String TYPE_FORGET = "forget";
    /** 短信验证码用途：1 注册，2 找回密码，3 绑定手机 */
    static final String MSG_REGISTER = "1";
    static final String MSG_FORGET = "2";
    static final String MSG_BIND = "3";

    RelativeLayout relativeRightFinish;
    EditText editInputPhone;
    EditText editInputPwd;
    EditText editInputNewPwd;
    EditText editInputCode;
    EditText edit_input_invite_code;
    TextView textCode;
    LinearLayout linearGetCode;
    TextView linearResigsterNext;
    ImageView mLookPwdFirst;
    ImageView mLookPwdSecond;

    /**
     * Set once in initData; it chooses the labels, the SMS type and the submit endpoint.
     */
    private boolean isForget;
    /**
     * Set only after a code send succeeds; while it is non-null, onFinallyMethod leaves the button
     * to the countdown.
     */
    private CountDownTimer timer;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        // An absent extra, or any other value, means registration.
        isForget = TYPE_FORGET.equals(getIntent().getStringExtra("type"));
        if (isForget) {
            ((TextView) findViewById(R.id.text_main_title_center)).setText("找回密码");
            editInputPwd.setHint("请输入新密码（至少6位）");
            // The invite code is only for registration, so here it is hidden and submit does not
            // send it.
            edit_input_invite_code.setVisibility(View.GONE);
            linearResigsterNext.setText("确定");
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relative_right_finish:
                finish();
                break;
            case R.id.linear_get_code:
                sendCode();
                break;
            case R.id.linear_resigster_next:
                submit();
                break;
            case R.id.look_pwd_first:
                // One toggle drives both eye icons and both password fields, so the two fields
                // always show or hide together.
                boolean show = !mLookPwdFirst.isSelected();
                mLookPwdFirst.setSelected(show);
                mLookPwdSecond.setSelected(show);
                TransformationMethod method = show ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
                editInputPwd.setTransformationMethod(method);
                editInputNewPwd.setTransformationMethod(method);
                break;
        }
    }

    /**
     * The button is disabled before the request to stop repeated sends. The type sent is
     * MSG_FORGET in recovery mode and MSG_REGISTER otherwise.
     */
    private void sendCode() {
        String phone = editInputPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance().showToast("请输入手机号");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("type", isForget ? MSG_FORGET : MSG_REGISTER);
        linearGetCode.setEnabled(false);
        RxRequestManager.getInstance().postComSendMsg(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                ToastUtils.getInstance().showToast("验证码已发送");
                // The countdown starts at once and keeps the button disabled until it finishes.
                timer = startCountDown(linearGetCode, textCode);
            }

            @Override
            public void onFinallyMethod() {
                // A null timer means no countdown has started, so the button is enabled again
                // here; otherwise its state is left to the countdown's onFinish.
                if (timer == null) {
                    linearGetCode.setEnabled(true);
                }
            }
        });
    }

    /**
     * 验证码倒计时：60 秒内不能再次获取
     */
    static CountDownTimer startCountDown(View button, TextView label) {
        button.setEnabled(false);
        // 60 000 ms in total with a tick each second. start() returns the same timer, which the
        // caller keeps so it can cancel it.
        return new CountDownTimer(60_000, 1_000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the time left up to whole seconds: 59 001 ms gives (59 001 + 999) / 1000
                // = 60, shown as "60s", and 59 000 ms gives "59s".
                label.setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                label.setText("获取验证码");
                button.setEnabled(true);
            }
        }.start();
    }

    /**
     * Checks phone, then code, then password, then that the confirm field matches; the first
     * failure stops with its toast. The password is compared and sent without trimming.
     */
    private void submit() {
        String phone = editInputPhone.getText().toString().trim();
        String code = editInputCode.getText().toString().trim();
        String pwd = editInputPwd.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.getInstance().showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.getInstance().showToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.getInstance().showToast("请输入密码");
            return;
        }
        if (!pwd.equals(editInputNewPwd.getText().toString())) {
            ToastUtils.getInstance().showToast("两次输入的密码不一致");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("code", code);
        map.put("password", pwd);
        if (isForget) {
            // Recovery shows its toast and closes whenever onSuccessResponse runs; the response
            // code is not read.
            RxRequestManager.getInstance().postUserDoForgetpwd(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
                @Override
                public void onSuccessResponse(String body) {
                    ToastUtils.getInstance().showToast("密码已重置，请登录");
                    finish();
                }
            });
            return;
        }
        // Added only for registration; an empty field sends "".
        map.put("invite_code", edit_input_invite_code.getText().toString().trim());
        RxRequestManager.getInstance().postUserdoRegister(this, map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String body) {
                JSONObject object = JSON.parseObject(body);
                if (object.getIntValue("code") == 1) {
                    // phone is the trimmed value captured above; saveLogin stores it, so the login
                    // screen can pre-fill it later.
                    LoginActivity.saveLogin(object.getJSONObject("data"), phone);
                    ToastUtils.getInstance().showToast("注册成功");
                    // The profile screen is started before this one finishes, so the user lands on
                    // it.
                    DialogUtils.switchTo(RegisterActivity.this, PersonalInformationActivity.class);
                    finish();
                } else {
                    ToastUtils.getInstance().showToast(object.getString("msg"));
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from writing to the views of a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}

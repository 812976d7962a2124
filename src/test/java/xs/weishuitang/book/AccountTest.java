/*
 * Robolectric tests that drive the account screens end to end against a BackendServer started
 * fresh for each test. They cover log in, registration with an SMS code, password reset, the
 * account tab, profile editing with an avatar upload, phone binding, log out, account deletion, an
 * expired token and invite codes. Each test types into the real views and clicks, then waits for
 * the asynchronous request to land. It then checks the UI (toasts, text, started activities), the
 * server's stored records and the token saved in BaseApplication's shared helper. An empty token
 * means logged out throughout.
 */
package xs.weishuitang.book;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xs.weishuitang.book.TestSupport.click;
import static xs.weishuitang.book.TestSupport.mainTab;
import static xs.weishuitang.book.TestSupport.next;
import static xs.weishuitang.book.TestSupport.text;
import static xs.weishuitang.book.TestSupport.waitFor;
import static xs.weishuitang.book.TestSupport.waitToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import server.BackendServer;
import xs.weishuitang.book.activity.BindPhoneActivity;
import xs.weishuitang.book.activity.BookHistoryActivity;
import xs.weishuitang.book.activity.FeedbackActivity;
import xs.weishuitang.book.activity.LoginActivity;
import xs.weishuitang.book.activity.MyMessagesActivity;
import xs.weishuitang.book.activity.PersonalInformationActivity;
import xs.weishuitang.book.activity.RegisterActivity;
import xs.weishuitang.book.activity.SettingActivity;
import xs.weishuitang.book.activity.min.ConsumeHistoryActivity;
import xs.weishuitang.book.activity.min.LogoffActivity;
import xs.weishuitang.book.activity.min.RechargeActivity;
import xs.weishuitang.book.base.BaseApplication;

/** Account (issue 10): log in, register, password reset, account tab, profile, phone, log out, delete, expired login, share. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The current test's server. Its data() exposes the users and sms records that the assertions
     * read.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a new server state, so changes such as a deleted user or a new
        // password don't leak into the next test.
        server = TestSupport.startFresh();
    }

    @After
    public void tearDown() {
        // Stopped statically after each test, pairing with startFresh.
        BackendServer.stop();
    }

    /**
     * Sets the text directly, without key events, before the click that reads it.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns "" when nobody is logged in, which the failed-login, reset and log-out checks
     * expect.
     */
    private static String token() {
        return BaseApplication.getSharedHelper().getUsertoken();
    }

    /**
     * Finds one record in the server's users array by field value. It is null when nothing
     * matches, as deleteAccount checks.
     */
    private JSONObject user(String field, String value) {
        return BackendServer.find(server.data().getJSONArray("users"), field, value);
    }

    private String smsCode(String phone) {
        // Sending a code is asynchronous, so this waits until the server has recorded a code for
        // the phone, then returns it.
        waitFor("sms to " + phone, () -> server.data().getJSONObject("sms").containsKey(phone));
        return server.data().getJSONObject("sms").getString(phone);
    }

    private static AlertDialog latestDialog() {
        // Waits until some AlertDialog exists, because it may appear only after a request returns,
        // then returns the most recent one.
        waitFor("a dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void logInFromTheAccountTab() {
        // Tab "4" is the account tab. While logged out, its name field shows the login prompt.
        ActivityController<MainActivity> main = mainTab("4");
        View tab = main.get().findViewById(R.id.main_container);
        assertEquals("点击登录", text(tab, R.id.text_my_home_head_name));
        click(tab, R.id.text_my_home_head_id);
        LoginActivity login = next(main.get(), LoginActivity.class);

        type(login, R.id.edit_input_phone, "13800000001");
        // An empty password is rejected before any request is made, so the toast is read
        // immediately, with no wait.
        click(login.getWindow().getDecorView(), R.id.btn_login_bottom);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

        type(login, R.id.edit_input_pwd, "000000");
        click(login.getWindow().getDecorView(), R.id.btn_login_bottom);
        // A wrong password reaches the server: its error toast appears, no token is saved and the
        // login screen stays open.
        waitToast("密码错误");
        assertEquals("", token());
        assertFalse(login.isFinishing());

        type(login, R.id.edit_input_pwd, "123456");
        click(login.getWindow().getDecorView(), R.id.btn_login_bottom);
        // A correct login saves the user's token and id, then finishes the login screen.
        waitFor("login", login::isFinishing);
        assertEquals("token-1001", token());
        assertEquals("1001", BaseApplication.getSharedHelper().getUserId());

        // Pausing and resuming the main activity makes the tab fetch the logged-in user. That user
        // has a balance of 100 and the non-VIP label.
        main.pause().resume();
        waitFor("user on the tab", () -> "读者小王".equals(text(tab, R.id.text_my_home_head_name)));
        assertEquals("100", text(tab, R.id.text_my_home_money_num));
        assertEquals("开通会员", text(tab, R.id.is_vip_text_view));
    }

    @Test
    public void registerWithSmsCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.getWindow().getDecorView(), R.id.text_register_fast);
        RegisterActivity register = next(login, RegisterActivity.class);
        View root = register.getWindow().getDecorView();

        type(register, R.id.edit_input_phone, "13800000001");
        // A phone that already has an account is refused with a toast.
        click(root, R.id.linear_get_code);
        waitToast("该手机号已注册");

        String phone = "13900000009";
        type(register, R.id.edit_input_phone, phone);
        click(root, R.id.linear_get_code);
        String code = smsCode(phone);
        // After a code is sent, the button text counts down (ending in s) and the button is
        // disabled.
        waitFor("count down", () -> text(root, R.id.text_code).endsWith("s"));
        assertFalse(root.findViewById(R.id.linear_get_code).isEnabled());

        type(register, R.id.edit_input_pwd, "abc123");
        type(register, R.id.edit_input_new_pwd, "abc124");
        type(register, R.id.edit_input_code, code);
        click(root, R.id.linear_resigster_next);
        // Mismatched passwords are checked locally, so the toast is read without waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        type(register, R.id.edit_input_new_pwd, "abc123");
        // Picks a code that always differs from the real one: "111111" if the server happened to
        // send "000000", and "000000" otherwise.
        type(register, R.id.edit_input_code, "000000".equals(code) ? "111111" : "000000");
        click(root, R.id.linear_resigster_next);
        waitToast("验证码错误");

        type(register, R.id.edit_input_code, code);
        click(root, R.id.linear_resigster_next);
        waitFor("registered", register::isFinishing);
        JSONObject created = user("phone", phone);
        // A successful registration logs the new user in with the server-issued token and stores
        // the password as typed. It then moves on to the profile screen.
        assertEquals(created.getString("token"), token());
        assertEquals("abc123", created.getString("password"));
        next(register, PersonalInformationActivity.class);
    }

    @Test
    public void resetForgottenPassword() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.getWindow().getDecorView(), R.id.text_forget_password);
        RegisterActivity reset = next(login, RegisterActivity.class);
        View root = reset.getWindow().getDecorView();
        // The same RegisterActivity serves password reset; the title tells the two apart.
        assertEquals("找回密码", text(root, R.id.text_main_title_center));

        type(reset, R.id.edit_input_phone, "13800000001");
        click(root, R.id.linear_get_code);
        type(reset, R.id.edit_input_code, smsCode("13800000001"));
        type(reset, R.id.edit_input_pwd, "newpass");
        type(reset, R.id.edit_input_new_pwd, "newpass");
        click(root, R.id.linear_resigster_next);
        waitFor("reset", reset::isFinishing);
        // Resetting does not log anyone in, so the token stays empty.
        assertEquals("", token());

        type(login, R.id.edit_input_phone, "13800000001");
        type(login, R.id.edit_input_pwd, "newpass");
        click(login.getWindow().getDecorView(), R.id.btn_login_bottom);
        waitFor("login with the new password", login::isFinishing);
        // The earlier login screen is still open, so the new password is tried there, and the
        // login yields user 1001's token.
        assertEquals(user("id", "1001").getString("token"), token());
    }

    @Test
    public void accountTabShowsVipAndOpensItsScreens() {
        // Saves the VIP user's token directly instead of logging in.
        BaseApplication.getSharedHelper().saveUsertoken("token-1002");
        MainActivity main = mainTab("4").get();
        View tab = main.findViewById(R.id.main_container);
        waitFor("user on the tab", () -> "会员小李".equals(text(tab, R.id.text_my_home_head_name)));
        assertEquals("VIP会员", text(tab, R.id.is_vip_text_view));
        assertEquals("2099-12-31", text(tab, R.id.tv_my_home_vip_time));
        assertEquals("20", text(tab, R.id.text_my_home_money_num));
        // The tab also stores VIP status as "1" under IS_VIP.
        assertEquals("1", BaseApplication.getSharedHelper().getValue(BaseApplication.IS_VIP));

        click(tab, R.id.text_my_home_head_id);
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Clicking the id field copies the user id to the clipboard.
        assertEquals("1002", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // ids and opens are parallel arrays of equal length. Each click must start exactly the
        // activity at the same index.
        int[] ids = {R.id.cv_my_home_money, R.id.linear_my_home_bind_phone, R.id.linear_my_home_history,
                R.id.linear_my_home_consume, R.id.linear_my_home_setting, R.id.simple_mu_home_head,
                R.id.linear_my_home_feedback, R.id.linear_my_home_messages, R.id.linear_my_home_down};
        Class<?>[] opens = {RechargeActivity.class, BindPhoneActivity.class, BookHistoryActivity.class,
                ConsumeHistoryActivity.class, SettingActivity.class, PersonalInformationActivity.class,
                FeedbackActivity.class, MyMessagesActivity.class, BookHistoryActivity.class};
        Intent started = null;
        for (int i = 0; i < ids.length; i++) {
            click(tab, ids[i]);
            // getNextStartedActivity consumes the intent, so each iteration sees only what its own
            // click started.
            started = shadowOf(main).getNextStartedActivity();
            assertEquals(opens[i].getName(), started.getComponent().getClassName());
        }
        // After the loop, started holds the last entry's intent. It opens the same history screen
        // as the history entry, but carries the download type extra.
        assertEquals(BookHistoryActivity.TYPE_DOWN, started.getStringExtra("type"));
    }

    @Test
    public void editProfileWithAvatar() throws Exception {
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        PersonalInformationActivity profile = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        View root = profile.getWindow().getDecorView();
        // Waits for the profile to load. The saved user is male, so the male option is selected.
        waitFor("profile", () -> "读者小王".equals(text(root, R.id.edit_input_nickname)));
        assertTrue(root.findViewById(R.id.images_select_male).isSelected());

        click(root, R.id.simple_personal_information_head);
        Intent pick = shadowOf(profile).getNextStartedActivity();
        // Tapping the avatar asks for an image with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(profile.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 40x40 PNG written to the cache directory is returned to the screen through a file
            // Uri, as if it had been picked.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(profile).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The user record's upload count reaches 1 once the app has sent the picked image.
        waitFor("upload", () -> user("id", "1001").getIntValue("uploads") == 1);

        // A nickname of a single space is rejected, so names made only of spaces count as empty.
        type(profile, R.id.edit_input_nickname, " ");
        click(root, R.id.linear_resigster_next);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());

        click(root, R.id.linear_select_female);
        type(profile, R.id.edit_input_nickname, "新名字");
        // Saving waits until the avatar view has a controller.
        waitFor("uploaded avatar shown",
                () -> ((SimpleDraweeView) root.findViewById(R.id.simple_personal_information_head)).hasController());
        click(root, R.id.linear_resigster_next);
        waitFor("saved", profile::isFinishing);
        JSONObject saved = user("id", "1001");
        assertEquals("新名字", saved.getString("nickname"));
        // Female is stored as sex "2".
        assertEquals("2", saved.getString("sex"));
        // The avatar file name carries the user id and the upload count, here 1001 and 1.
        assertTrue(saved.getString("headimgurl").endsWith("avatar_1001_1.jpg"));
        // the stand-in serves what was uploaded: the picked image as the app compressed it
        File[] uploaded = new File(Environment.getExternalStorageDirectory(), "IMG").listFiles();
        try (InputStream served = new URL(saved.getString("headimgurl")).openStream()) {
            assertArrayEquals(Files.readAllBytes(uploaded[0].toPath()), served.readAllBytes());
        }
    }

    @Test
    public void bindAnotherPhone() {
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class).setup().get();
        View root = bind.getWindow().getDecorView();
        type(bind, R.id.edit_bind_phone_input, "13800000002");
        click(root, R.id.linear_get_code);
        // A number already bound to another account is refused.
        waitToast("该手机号已被绑定");

        type(bind, R.id.edit_bind_phone_input, "13700000007");
        click(root, R.id.linear_get_code);
        String code = smsCode("13700000007");
        // A free number gets a code and a confirmation toast.
        waitToast("验证码已发送");
        click(root, R.id.btn_login_bottom);
        // An empty code is rejected locally, so the toast is read with no wait.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.edit_bind_code_input, code);
        click(root, R.id.btn_login_bottom);
        waitFor("bound", bind::isFinishing);
        assertEquals("13700000007", user("id", "1001").getString("phone"));
        // Binding updates the number both on the server record and in the local helper.
        assertEquals("13700000007", BaseApplication.getSharedHelper().getUserPhone());
    }

    @Test
    public void logOutFromSettings() {
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        BaseApplication.getSharedHelper().setValue(BaseApplication.IS_VIP, "1");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // With a token saved, the log-out button is visible.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.btn_login_bottom).getVisibility());
        click(setting.getWindow().getDecorView(), R.id.btn_login_bottom);
        // Log out clears the token and sets the VIP flag to "0" at once, so both are checked
        // without waiting. It then opens the login screen.
        assertEquals("", token());
        assertEquals("0", BaseApplication.getSharedHelper().getValue(BaseApplication.IS_VIP));
        next(setting, LoginActivity.class);
    }

    @Test
    public void deleteAccount() {
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.getWindow().getDecorView(), R.id.rl_logoff);
        LogoffActivity logoff = next(setting, LogoffActivity.class);
        // The delete button asks for confirmation, which the dialog's positive button gives.
        logoff.findViewById(R.id.btn_logoff).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("deleted", logoff::isFinishing);
        assertEquals("", token());
        assertNull(user("id", "1001"));
        Intent home = shadowOf(logoff).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Afterwards the user is gone from the server, the token is cleared, and MainActivity is
        // started on tab "4".
        assertEquals("4", home.getStringExtra("tabIndex"));
    }

    @Test
    public void expiredLoginLeadsToLogin() {
        // Saves the expired token before the account tab opens.
        BaseApplication.getSharedHelper().saveUsertoken("token-expired");
        MainActivity main = mainTab("4").get();
        AlertDialog dialog = latestDialog();
        // By the time the dialog shows, the token is already cleared and the tab shows the
        // logged-out prompt.
        assertEquals("", token());
        assertEquals("点击登录", text(main.findViewById(R.id.main_container), R.id.text_my_home_head_name));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs any work queued on the main looper by the button click before checking which
        // activity was started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareAndFillInviteCode() {
        BaseApplication.getSharedHelper().saveUsertoken("token-1001");
        MainActivity main = mainTab("4").get();
        View tab = main.findViewById(R.id.main_container);
        click(tab, R.id.linear_my_home_share_code);
        AlertDialog share = latestDialog();
        // The share dialog's title carries the user's invite code.
        assertEquals("我的邀请码：YQ1001", shadowOf(share).getTitle().toString());
        // The QR image is set after the dialog appears, so the test waits for it.
        waitFor("QR image", () -> ((ImageView) shadowOf(share).getView()).getDrawable() != null);
        share.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Without the WeChat app the SDK's request is the last step that runs.
        waitFor("wechat request", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent wx = shadowOf(main).getNextStartedActivity();
        // The share request targets the WeChat package and carries a page URL that ends in the
        // invite query.
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        assertTrue(wx.getStringExtra("_wxwebpageobject_webpageUrl").endsWith("share?invite_code=YQ1001"));

        click(tab, R.id.linear_my_home_fill_share_code);
        // The fill-in dialog's view is the EditText itself.
        AlertDialog fill = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(fill).getView()).setText("YQ1001");
        fill.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Entering your own invite code is refused.
        waitToast("不能填写自己的邀请码");

        click(tab, R.id.linear_my_home_fill_share_code);
        fill = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(fill).getView()).setText("YQ1002");
        fill.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Another user's code is accepted, and that user's id is stored as the inviter.
        waitToast("填写成功");
        assertEquals("1002", user("id", "1001").getString("inviter"));
    }
}

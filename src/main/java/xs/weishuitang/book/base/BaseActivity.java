/*
 * Abstract base for the app's activities. onCreate inflates the subclass layout from
 * getContentViewResId, fills the optional shared title bar and binds views with ButterKnife. It
 * then locks portrait, styles the status bar, registers with AppManager and creates the two maps
 * before calling initData, so subclass setup runs on bound views. A field records the last
 * lifecycle stage reached. Runtime permission requests store one static listener, which
 * onRequestPermissionsResult later reports to under request code 1. Two static helpers switch dark
 * status-bar icons by reflection on vendor window fields and return whether that reflection
 * succeeded.
 */
package xs.weishuitang.book.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xs.weishuitang.book.MainActivity;
import xs.weishuitang.book.R;
import xs.weishuitang.book.activity.LoginActivity;
import xs.weishuitang.book.utils.DialogUtils;
import xs.weishuitang.book.utils.StatusBarUtil;

/**
 * activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Last lifecycle stage reached, as one of the ACTIVITY_* codes. Before the first onResume it
     * is already 0, the resume code, because int fields default to zero.
     */
    public int activityState;
    private static final int ACTIVITY_RESUME = 0;
    private static final int ACTIVITY_STOP = 1;
    private static final int ACTIVITY_PAUSE = 2;
    private static final int ACTIVITY_DESTROY = 3;
    /**
     * Starts at 1 and becomes 2 once the user confirms the login prompt in nologin.
     */
    public int is_nologin_falg = 1;
    /**
     * Created empty in onCreate just before initData, so subclasses can use it there but not in
     * field initializers.
     */
    public Map<String, Object> intent_map;
    /**
     * Subclasses must assign this before super.onCreate, because the title view is filled only
     * once in onCreate and only when the text is non-empty.
     */
    protected String mCustomTitle;
    /**
     * Read once in onCreate with the same timing as mCustomTitle, to decide whether the home icon
     * is shown and wired to MainActivity.
     */
    protected Boolean mShowTitleHomeIcon = false;

    private TextView mTitleTextView;
    public Map<String, String> net_map;

    /**
     * Replaced by the runtime subclass's simple name at the start of onCreate, so each subclass
     * logs under its own name.
     */
    public String TAG = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        TAG = this.getClass().getSimpleName();
        super.onCreate(savedInstanceState);
        Log.i("startActivity", this.getClass().getSimpleName());
        // The layout must be set before the findViewById calls and ButterKnife.bind below, since
        // they look up views in it.
        setContentView(getContentViewResId());

        // Layouts without the shared title bar return null here and simply get no title.
        mTitleTextView = findViewById(R.id.text_main_title_center);
        if (mTitleTextView != null && !TextUtils.isEmpty(mCustomTitle)) {
            mTitleTextView.setText(mCustomTitle);
        }

        View ic_title_home = findViewById(R.id.ic_title_home);
        // Without the opt-in, the icon keeps whatever visibility its layout gives it and gets no
        // click handler.
        if (mShowTitleHomeIcon && ic_title_home != null) {
            ic_title_home.setVisibility(View.VISIBLE);
            ic_title_home.setOnClickListener((v) -> {
                this.startActivity(new Intent(this, MainActivity.class));
            });
        }

        // Binding happens after setContentView so annotated view fields resolve, and before
        // initData so subclass code can use them.
        ButterKnife.bind(this);
        // Every activity starts locked to portrait; a subclass can call setOrientationFalg again
        // afterwards to change it.
        setOrientationFalg(1);
        StatusBarUtil.setStatusBarColor(this, (Color.WHITE));
        StatusBarUtil.setImmersiveStatusBar(this, true);
        // Paired with removeActivity in onDestroy.
        AppManager.getAppManager().addActivity(this);
        net_map = new HashMap<>();
        intent_map = new HashMap<>();
        initData();

        // This check runs after initData, so subclass setup has already happened; a missing
        // network only triggers isNoIntent.
        if (!isNetWork()) {
            isNoIntent();
        }
    }

    /**
     * Returns true only when the connectivity service exists and reports an active network that is
     * available; any missing piece yields false.
     */
    protected boolean isNetWork() {

        //获取系统的连接服务
        ConnectivityManager connectivity = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            //获取网络的连接情况
            NetworkInfo activeNetInfo = connectivity.getActiveNetworkInfo();
            if (activeNetInfo != null && activeNetInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Called from onCreate when isNetWork is false. Subclasses can override it to react
     * differently than the default short toast.
     */
    public void isNoIntent() {
        DialogUtils.showToastShort(this, "当前无网络，请检查您的网络连接");
    }

    /**
     * Layout resource passed to setContentView at the start of onCreate.
     */
    protected abstract int getContentViewResId();

    /**
     * Hook run at the end of onCreate, after views are bound and net_map and intent_map exist.
     */
    protected abstract void initData();


    /**
     * Any value other than 1, 2 or 3 leaves the requested orientation unchanged.
     */
    public void setOrientationFalg(int orientation_flag) {
//        1:竖屏;
//        2:横屏
//        3:自动切换竖屏和横屏
        if (orientation_flag == 1) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (orientation_flag == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation_flag == 3) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPause and onStop overwrite this value. Leaving the screen therefore sets it to 2
        // (PAUSE) and then to 1 (STOP), so the codes do not rise with the lifecycle.
        activityState = ACTIVITY_RESUME;
    }

    //onStop是指您的activity将要变成用户不可见这种情况
    @Override
    protected void onStop() {
        super.onStop();
        activityState = ACTIVITY_STOP;
    }

    @Override
    protected void onPause() {
        super.onPause();
        activityState = ACTIVITY_PAUSE;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        activityState = ACTIVITY_DESTROY;
        // mListener is static and shared by every instance. It belongs to the request made on the
        // current activity, so only that activity clears it; a finishing launcher leaves it alone.
        if (AppManager.getAppManager().currentActivity() == this) {
            mListener = null;
        }
        // Unregistering comes after the listener check above, which compares this activity against
        // AppManager's current one.
        AppManager.getAppManager().removeActivity(this);
    }


    /**
     * 未登录提示
     */
    public void nologin(String message) {
        // A null or empty message falls back to the default expiry text. Confirming marks
        // is_nologin_falg as 2 and switches to LoginActivity; dismissing only logs.
        String tip = "登录已过期,请重新登录,是否前往重新登录?";
        if (!TextUtils.isEmpty(message)) {
            tip = message;
        }
        new AlertView("提示", tip, "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, (o, position) -> {
            // Position 0 is the "确定" entry, the only item in the array passed above.
            if (position == 0) {
                is_nologin_falg = 2;
                DialogUtils.switchTo(this, LoginActivity.class);
            }
        }).setCancelable(true).setOnDismissListener(o -> Log.e("cancle", "取消")).show();
    }


    //关闭键盘
    public void closeKeyboard() {
        // peekDecorView returns null while the window has no decor yet; there is then no token to
        // hide the keyboard from, and nothing happens.
        View decorView = this.getWindow().peekDecorView();
        if (decorView != null) {
            ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     *
     * @param act
     * @param editText
     */
    public void showEditAndKeyboard(Activity act, EditText editText) {
        // Makes the field focusable, focuses it and asks the window of the given activity to keep
        // the soft keyboard visible. act need not be this activity.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        act.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * Static and assigned in requestRuntimePermison, so the activity that called last owns the
     * pending callback.
     */
    private static PermissonListener mListener;


    //Activity 中申请权限调用。
    public void requestRuntimePermison(String[] permissions, PermissonListener listener) {
        // Permissions are checked and requested on the activity AppManager reports as current, not
        // necessarily this one. With no current activity, the call returns without storing the
        // listener or calling back.
        AppCompatActivity activity = AppManager.getAppManager().currentActivity();
        if (activity == null)
            return;
        this.mListener = listener;
        // Collects only the permissions not yet granted. For example, asking for CAMERA and
        // RECORD_AUDIO when CAMERA is already granted requests just RECORD_AUDIO.
        List<String> permissionList = new ArrayList<>();
        for (String permisison : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permisison) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permisison);
            }
        }
        if (!permissionList.isEmpty()) {//未授权的权限为空，表示所有的权限都已经授权过了
            // Request code 1 is the only code onRequestPermissionsResult handles.
            ActivityCompat.requestPermissions(activity, permissionList.toArray(new String[permissionList.size()]), 1);
        } else {
            // When everything is already granted, the listener is called synchronously, before
            // this method returns.
            mListener.onGranted();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grandResults) {
        super.onRequestPermissionsResult(requestCode, permission, grandResults);
        switch (requestCode) {
            case 1:
                // An empty results array, which the platform delivers for an interrupted request,
                // calls neither onGranted nor onDenide.
                if (grandResults.length > 0) {
                    List<String> deniedlist = new ArrayList<>();
                    // permission and grandResults are index-aligned. For example, results
                    // [GRANTED, DENIED] for [A, B] give the denied list [B].
                    for (int i = 0; i < grandResults.length; i++) {
                        int grantResult = grandResults[i];
                        String permissionName = permission[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedlist.add(permissionName);
                        }
                    }
                    // The listener may have been cleared in onDestroy in the meantime, and the
                    // result is then dropped.
                    if (mListener != null) {
                        if (deniedlist.isEmpty()) {
                            mListener.onGranted();
                        } else {
                            mListener.onDenide(deniedlist);
                        }
                    }

                }
                break;
            default:
        }
    }

    /**
     * 设置状态栏字体图标为深色（MIUI）
     *
     * @param window 需要设置的窗口
     * @return true表示设置成功
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        // Reads a flag constant from a vendor LayoutParams class and calls setExtraFlags(value,
        // mask) on the window. The value is the flag itself for dark icons or 0 to clear it, and
        // the mask is the flag. Any reflection failure, such as the class being absent on other
        // devices, leaves the result false.
        boolean result = false;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag = 0;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
                extraFlagField.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
                result = true;
            } catch (Exception e) {
                //ignore
            }
        }
        return result;
    }

    /**
     * 设置状态栏图标为深色和魅族特定的文字风格
     * 可以用来判断是否为Flyme用户
     *
     * @param window 需要设置的窗口
     * @param dark   是否把状态栏文字及图标颜色设置为深色
     * @return boolean 成功执行返回true
     */
    public static boolean FlymeSetStatusBarLightMode(Window window, boolean dark) {
        // Reads a private bit constant and the meizuFlags field of the window attributes, then
        // sets or clears that bit. The attributes are written back with setAttributes so the
        // window applies them; devices without these fields throw and get false.
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // For example, with bit 0x200 and value 0x1, dark gives 0x201, while light clears
                // the bit and leaves 0x1.
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {

            }
        }
        return result;
    }

}

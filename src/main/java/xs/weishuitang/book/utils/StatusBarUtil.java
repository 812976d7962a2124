/*
 * Adjusts an Activity's status bar. It can set the bar's background colour and choose dark or
 * light icons. It can also add a transparent spacer, as tall as the bar, at the top of a
 * container. The height lookup is shared by the spacer and any caller that needs the bar's size.
 */
package xs.weishuitang.book.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标深浅
 */
public class StatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status flag keeps the system scrim and ignores the colour, so it is
        // cleared before the colour is applied.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw the system bar backgrounds itself, or setStatusBarColor has no
        // visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * @param dark true 时状态栏文字与图标为深色（浅色状态栏用）
     */
    public static void setImmersiveStatusBar(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, so older versions are left
        // untouched.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Starting from the current flags keeps every other system UI flag as it was. Only the
        // light-status-bar bit changes.
        int flags = decorView.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }

    /**
     * 在 container 顶部加一个状态栏高度的透明占位 view
     */
    public static void addTransParentStatusView(Activity activity, ViewGroup container) {
        View statusView = new View(activity);
        statusView.setBackgroundColor(Color.TRANSPARENT);
        // Index 0 puts the spacer above every existing child of the container.
        container.addView(statusView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity)));
    }

    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The height comes from the platform's status_bar_height dimension, looked up by name. If
        // the lookup fails the result is 0, which gives a zero-height spacer.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}

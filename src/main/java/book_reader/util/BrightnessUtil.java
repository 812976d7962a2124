package book_reader.util;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 调节当前窗口亮度，brightness 取 0-255
 */
public class BrightnessUtil {

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.screenBrightness = Math.max(brightness, 1) / 255f;
        activity.getWindow().setAttributes(lp);
    }
}

package book_reader.util;

import android.os.SystemClock;

/**
 * 防止 2 秒内重复打开
 */
public class BookUtil {
    private static long lastClickTime;

    /**
     * 距上一次放行不足 2000 ms 时返回 true（被拦下的调用不更新时间）
     */
    public static synchronized boolean isFastDoubleClick2000() {
        long time = SystemClock.elapsedRealtime();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 2000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}

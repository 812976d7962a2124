/*
 * Reports analytics events through MobclickAgent. Ad clicks and impressions use fixed event ids,
 * and home book-list clicks are labelled with their area. It also computes how many seconds remain
 * in the current day.
 */
package xs.weishuitang.book.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

import xs.weishuitang.book.entitty.BookNovelAreaData;

/**
 * 统计事件
 */
public class UmengEventUtil {

    /**
     * 广告点击
     */
    public static void onAdClickEvent(Context context) {
        onEvent(context, "ggdj");
    }

    /**
     * 广告曝光
     */
    public static void onAdImpressionEvent(Context context) {
        onEvent(context, "ggbg");
    }

    /**
     * 首页书单点击，标签为书单所在的区
     */
    public static void onHomeBookListEvent(Context context, BookNovelAreaData.DataBean area) {
        MobclickAgent.onEvent(context, "home_book_list", area.getArea());
    }

    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    /**
     * 距当天结束的秒数，使事件每天只记一次
     */
    public static int getSaveTime() {
        Calendar end = Calendar.getInstance();
        end.set(Calendar.HOUR_OF_DAY, 23);
        end.set(Calendar.MINUTE, 59);
        end.set(Calendar.SECOND, 59);
        // The target time keeps the current milliseconds. At 23:00:00.500 the target is
        // 23:59:59.500, so the result is 3599. In the last second the difference drops to 0, and
        // max raises it to 1.
        return (int) Math.max(1, (end.getTimeInMillis() - System.currentTimeMillis()) / 1000);
    }
}

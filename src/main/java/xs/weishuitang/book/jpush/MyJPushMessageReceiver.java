/*
 * Handles push callbacks. Custom messages are only logged. A tapped notification has its JSON
 * extras parsed into a bean, and the bean's page code selects which screen opens. Page 1 opens the
 * fiction or comic reader depending on book_type, page 2 opens the details screen, pages 3 to 8
 * open MainActivity with a tabIndex, and page 9 opens the welfare center. Any other or missing
 * page code opens nothing. Every navigation goes through DialogUtils.switchTo with the application
 * instance as context and a map of string extras.
 */
package xs.weishuitang.book.jpush;

import android.content.Context;
import android.util.Log;

import book_reader.util.BookUtil;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import xs.weishuitang.book.MainActivity;
import xs.weishuitang.book.activity.ComicReadContentActivity;
import xs.weishuitang.book.activity.FictionReadContentActivity;
import xs.weishuitang.book.activity.min.FictionAndComicDetailsActivity;
import xs.weishuitang.book.activity.min.WelfareCenterActivity;
import xs.weishuitang.book.base.BaseApplication;
import xs.weishuitang.book.jpush.bean.JpushNotificationMsgBean;
import xs.weishuitang.book.utils.DialogUtils;

public class MyJPushMessageReceiver extends JPushMessageReceiver {
    public static final String TAG = "JPushReceiver";


    /**
     * Custom (non-notification) messages reach this method and are only logged after the
     * superclass has handled them.
     */
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        super.onMessage(context, customMessage);
        Log.i(TAG, customMessage.toString());
    }
    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageOpened] " + message);
        Log.i(TAG, message.toString());
        // The extras are parsed as JSON; a null or empty extras string leaves bean null and names
        // no page to open.
        JpushNotificationMsgBean bean = new Gson().fromJson(message.notificationExtras, JpushNotificationMsgBean.class);
        if (bean == null) {
            return;
        }
        // Page codes are matched with "1".equals(...), so a null page matches no branch and
        // nothing opens.
        if ("1".equals(bean.getPage())) {
            Map<String, Object> map = new HashMap<>();
            String book_id = bean.getBook_id();
            String book_number = bean.getBook_number();
            // Only a book_type of "1" goes to the fiction reader. Any other value, including null,
            // opens the comic reader with the same book_id and number extras.
            if ("1".equals(bean.getBook_type())) {
                // Only the fiction branch has this guard. When isFastDoubleClick2000 reports true,
                // the method returns and no screen opens.
                if (BookUtil.isFastDoubleClick2000()) return;
                map.clear();
                map.put("book_id", book_id);
                map.put("number", book_number);
                DialogUtils.switchTo(BaseApplication.getInstance(), FictionReadContentActivity.class, map);
            } else {
                map.clear();
                map.put("book_id", book_id);
                map.put("number", book_number);
                DialogUtils.switchTo(BaseApplication.getInstance(), ComicReadContentActivity.class, map);
            }
        } else if ("2".equals(bean.getPage())) {
            // The details screen gets the same book_id and number extras as the readers, whatever
            // the book_type.
            Map<String, Object> map = new HashMap<>();
            String book_id = bean.getBook_id();
            String book_number = bean.getBook_number();
            map.clear();
            map.put("book_id", book_id);
            map.put("number", book_number);
            DialogUtils.switchTo(BaseApplication.getInstance(), FictionAndComicDetailsActivity.class, map);
        } else if ("3".equals(bean.getPage())) {
            Map<String, Object> map = new HashMap<>();
            // Pages 3 to 8 pass tabIndex values "1", "2", "4", "3", "-1" and "0", in that order,
            // as strings.
            map.put("tabIndex", "1");
            DialogUtils.switchTo(BaseApplication.getInstance(), MainActivity.class, map);
        } else if ("4".equals(bean.getPage())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tabIndex", "2");
            DialogUtils.switchTo(BaseApplication.getInstance(), MainActivity.class, map);
        } else if ("5".equals(bean.getPage())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tabIndex", "4");
            DialogUtils.switchTo(BaseApplication.getInstance(), MainActivity.class, map);
        } else if ("6".equals(bean.getPage())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tabIndex", "3");
            DialogUtils.switchTo(BaseApplication.getInstance(), MainActivity.class, map);
        } else if ("7".equals(bean.getPage())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tabIndex", "-1");
            DialogUtils.switchTo(BaseApplication.getInstance(), MainActivity.class, map);
        } else if ("8".equals(bean.getPage())) {
            Map<String, Object> map = new HashMap<>();
            map.put("tabIndex", "0");
            DialogUtils.switchTo(BaseApplication.getInstance(), MainActivity.class, map);
        } else if ("9".equals(bean.getPage())) {
            // Page 9 passes no extras map.
            DialogUtils.switchTo(BaseApplication.getInstance(), WelfareCenterActivity.class);
        }
    }
}

/*
 * Keeps an app-wide stack of activities. Callers push with addActivity and drop with
 * removeActivity, and currentActivity scans from the newest entry down for the latest
 * AppCompatActivity. The single instance is created on the first getAppManager call, which is
 * synchronized.
 */
package xs.weishuitang.book.base;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Stack;

/**
 * 已创建的 Activity 栈
 */
public class AppManager {
    private static AppManager instance;
    private final Stack<Activity> activityStack = new Stack<>();

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Stack.remove drops the first matching entry; an activity that is not on the stack leaves
        // it unchanged.
        activityStack.remove(activity);
    }

    /**
     * 最后加入的 AppCompatActivity，没有时为 null
     */
    public AppCompatActivity currentActivity() {
        // The loop scans from the top: with a stack of [A as AppCompatActivity, B as plain
        // Activity], B is skipped and A is returned.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (activityStack.get(i) instanceof AppCompatActivity) {
                return (AppCompatActivity) activityStack.get(i);
            }
        }
        return null;
    }
}

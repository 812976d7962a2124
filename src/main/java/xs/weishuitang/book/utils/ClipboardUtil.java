/*
 * Copies text to the system clipboard as plain text through the application instance, then shows a
 * toast.
 */
package xs.weishuitang.book.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.lannerio.sent.basic.utils.ToastUtils;

import xs.weishuitang.book.base.BaseApplication;

/**
 * 复制文本到剪贴板
 */
public class ClipboardUtil {

    public static void copy(String text) {
        // Uses the application instance, so callers need no Activity.
        ClipboardManager clipboard = (ClipboardManager) BaseApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.getInstance().showToast("已复制");
    }
}

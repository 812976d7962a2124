/*
 * Keeps the Context passed to its constructor in a private field.
 */
package xs.weishuitang.book.utils.fresco;

import android.content.Context;

/**
 * Fresco 图片工具，持有 Context
 */
public class ImageUtils {
    private Context mContext;

    public ImageUtils(Context context) {
        mContext = context;
    }
}

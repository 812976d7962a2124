/*
 * Lets code in the fresco package load progressive images by passing url and view unchanged to the
 * utils-package helper.
 */
package xs.weishuitang.book.utils.fresco;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 同 xs.weishuitang.book.utils.FrescoUtils
 */
public class FrescoUtils {

    public static void showProgressivePic(String url, SimpleDraweeView view) {
        xs.weishuitang.book.utils.FrescoUtils.showProgressivePic(url, view);
    }
}

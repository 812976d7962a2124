/*
 * Writes a Bitmap as a full-quality JPEG into the app's external Pictures folder.
 */
package xs.weishuitang.book.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import xs.weishuitang.book.base.BaseApplication;

/**
 * 图片保存
 */
public class ImageUtils {

    /**
     * 以 name.jpg 保存到应用的图片目录，成功返回 true
     */
    public static boolean saveImageToStorage(String name, Bitmap bitmap) {
        File dir = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so that case fails
        // the same way as a missing bitmap.
        if (bitmap == null || dir == null) {
            return false;
        }
        // An existing file with the same name is overwritten. The stream is closed on every path,
        // and the result is compress's own success flag.
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".jpg"))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}

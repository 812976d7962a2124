/*
 * Returns a named folder inside the app's internal files directory. Any missing folder on the way
 * is created on first use, and the File is handed back.
 */
package xs.weishuitang.book.utils;

import java.io.File;

import xs.weishuitang.book.base.BaseApplication;

/**
 * 应用私有目录
 */
public class DireFileUtils {

    /**
     * files 目录下名为 name 的子目录，不存在时创建
     */
    public static File getApplicationDir(String name) {
        File dir = new File(BaseApplication.getInstance().getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

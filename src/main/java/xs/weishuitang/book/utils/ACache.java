/*
 * Stores strings in files under an ACache folder in the app cache dir. Each file is named by the
 * key's hashCode and holds the deadline in milliseconds, a dash, then the value. put writes that
 * line, and getAsString checks the deadline and strips it.
 */
package xs.weishuitang.book.utils;

import android.content.Context;

import com.lannerio.sent.basic.utils.CacheFile;

import java.io.File;

/**
 * 文件缓存：每个 key 一个文件，内容为 "到期时间(毫秒)-值"
 */
public class ACache {
    /**
     * Only the first dash is looked for on read, so values may contain dashes.
     */
    private static final char SEPARATOR = '-';
    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
        mCacheDir.mkdirs();
    }

    public static ACache get(Context context) {
        return new ACache(new File(context.getCacheDir(), "ACache"));
    }

    /**
     * @param saveTime 保存时长，单位秒
     */
    public void put(String key, String value, int saveTime) {
        // Converts seconds to milliseconds in long arithmetic, e.g. 3600 gives now plus 3,600,000.
        long deadline = System.currentTimeMillis() + saveTime * 1000L;
        CacheFile.saveLocal(deadline + "" + SEPARATOR + value, newFile(key).getAbsolutePath());
    }

    /**
     * 不存在或已过期时返回 null（过期文件随之删除）
     */
    public String getAsString(String key) {
        File file = newFile(key);
        String content = CacheFile.loadLocal(file.getAbsolutePath());
        if (content == null) {
            return null;
        }
        int index = content.indexOf(SEPARATOR);
        // An index of 0 or -1 means there is no deadline prefix; such content, or a deadline in
        // the past, deletes the file.
        if (index <= 0 || System.currentTimeMillis() > Long.parseLong(content.substring(0, index))) {
            file.delete();
            return null;
        }
        return content.substring(index + 1);
    }

    private File newFile(String key) {
        // Keys with equal hashCodes map to the same file.
        return new File(mCacheDir, key.hashCode() + "");
    }
}

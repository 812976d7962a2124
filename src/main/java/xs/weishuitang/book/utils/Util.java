/*
 * Gives the install a stable device id: a random UUID stored through BaseApplication's shared
 * helper under device_uuid.
 */
package xs.weishuitang.book.utils;

import android.text.TextUtils;

import java.util.UUID;

import xs.weishuitang.book.base.BaseApplication;

public class Util {
    private static final String KEY_UUID = "device_uuid";

    /**
     * 首次调用时生成并保存，之后返回同一个值
     */
    public static String getUUID() {
        String uuid = BaseApplication.getSharedHelper().getValue(KEY_UUID);
        // Both null and an empty stored value count as absent, so either one causes a new UUID to
        // be generated and saved.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            BaseApplication.getSharedHelper().setValue(KEY_UUID, uuid);
        }
        return uuid;
    }
}

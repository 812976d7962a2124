package com.lannerio.sent.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * SharedPreferences 存取，值的类型由传入的值/默认值决定
 */
public class SharedPreferencesManager {
    private static final String DEFAULT_NAME = "share_data";
    private static SharedPreferencesManager mInstance;
    private SharedPreferences mPreferences;

    private SharedPreferencesManager(Context context, String name) {
        mPreferences = context.getApplicationContext().getSharedPreferences(TextUtils.isEmpty(name) ? DEFAULT_NAME : name, Context.MODE_PRIVATE);
    }

    public static void init(Context context, String name) {
        mInstance = new SharedPreferencesManager(context, name);
    }

    public static SharedPreferencesManager getInstance() {
        return mInstance;
    }

    public void saveData(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public Object getData(String key, Object defaultValue) {
        if (defaultValue instanceof Integer) {
            return mPreferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return mPreferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return mPreferences.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return mPreferences.getLong(key, (Long) defaultValue);
        }
        return mPreferences.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public void removeContenBykey(String key) {
        mPreferences.edit().remove(key).apply();
    }

    public void removeClear() {
        mPreferences.edit().clear().apply();
    }
}

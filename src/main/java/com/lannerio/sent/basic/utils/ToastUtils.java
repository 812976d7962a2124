package com.lannerio.sent.basic.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示，init 传入 Application
 */
public class ToastUtils {
    private static ToastUtils mInstance;
    private Context mContext;

    private ToastUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static void init(Context context) {
        mInstance = new ToastUtils(context);
    }

    public static ToastUtils getInstance() {
        return mInstance;
    }

    public void showToast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}

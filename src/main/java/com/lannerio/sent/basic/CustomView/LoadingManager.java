package com.lannerio.sent.basic.CustomView;

import android.app.Dialog;

/**
 * 全局加载框：同一时间只显示一个
 */
public class LoadingManager {
    private static LoadingManager mInstance;
    private Dialog mLoadingDialog;

    public static synchronized LoadingManager getInstance() {
        if (mInstance == null) {
            mInstance = new LoadingManager();
        }
        return mInstance;
    }

    public void loadingDialogDismiss() {
        if (mLoadingDialog != null) {
            if (mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
            mLoadingDialog = null;
        }
    }
}

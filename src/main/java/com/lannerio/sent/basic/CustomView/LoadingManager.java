package com.lannerio.sent.basic.CustomView;

import android.app.Dialog;
import android.content.Context;

import xs.weishuitang.book.R;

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

    public void loadingDialogShow(Context context) {
        loadingDialogDismiss();
        mLoadingDialog = new Dialog(context, R.style.LoadingDialog);
        mLoadingDialog.setContentView(R.layout.dialog_loading);
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.show();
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

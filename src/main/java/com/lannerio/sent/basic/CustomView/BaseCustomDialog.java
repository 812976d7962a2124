/*
 * Base for pop-up dialogs whose content is a view supplied by the subclass, shown in an
 * AlertDialog five sixths as wide as the screen. The constructor sets m_activity and inflater
 * before calling getContentView and then initView. This lets a subclass inflate its layout with
 * inflater and then find child views in mCustomView; the subclass's own field initializers have
 * not run yet at that point. Each show() builds a new AlertDialog and stores it in dialog.
 * dismissDialog, getIsShow and both setters act only on that stored dialog and do nothing before
 * show().
 */
package com.lannerio.sent.basic.CustomView;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

/**
 * @请求弹框(支持单/双按钮)
 */
public abstract class BaseCustomDialog implements View.OnClickListener {

    protected Activity m_activity;
    protected AlertDialog dialog;
    protected View mCustomView;// 自定义View
    protected LayoutInflater inflater;
    protected Button btn1;
    protected Button btn2;

    /**
     * 初始化View
     */
    protected abstract void initView();

    /**
     * 初始化View对应的layout文件
     */
    protected abstract View getContentView();

    /**
     * 初始化Dialog布局
     */
    public BaseCustomDialog(Activity context) {
        this.m_activity = context;
        inflater = LayoutInflater.from(m_activity);
        // getContentView must run before initView, because initView expects mCustomView to be set
        // already.
        mCustomView = getContentView();
        initView();
    }

    /**
     * 弹出框
     */
    public void show() {
        // Any exception in these steps is caught and ignored, so show() always returns normally;
        // dialog may already be assigned even if the sizing below never ran.
        try {
            dialog = myBuilder().show();
            int width;
            DisplayMetrics dm = new DisplayMetrics();
            m_activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
            width = dm.widthPixels;
            // The window content is replaced after show(), since the dialog's window is used only
            // once it is showing.
            dialog.getWindow().setContentView(mCustomView);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // Integer division comes first: 1080 px gives 1080 / 6 * 5 = 900, and 1085 px gives
            // 180 * 5 = 900 as well.
            params.width = width / 6 * 5;
            dialog.getWindow().setAttributes(params);
            // With these flags cleared, editable views inside mCustomView can take focus and bring
            // up the soft keyboard, which SOFT_INPUT_STATE_VISIBLE then asks to show.
            dialog.getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            dialog.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            dialog.setCanceledOnTouchOutside(false);
        } catch (Exception e) {
        }
    }

    protected AlertDialog.Builder myBuilder() {
        AlertDialog.Builder builder = new AlertDialog.Builder(m_activity);
        builder.create();
        return builder;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            // Setting dialog to null makes getIsShow false and the setters do nothing until the
            // next show().
            dialog = null;
        }
    }

    public boolean getIsShow() {
        if (this.dialog != null) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }

    public void setCanCancel(boolean value) {
        if (this.dialog != null) {
            dialog.setCancelable(value);
        }
    }

    /**
     * show() resets this to false each time, so a call made before show() is lost; call it after
     * show().
     */
    public void setCanCancelTouchoutside(boolean value) {
        if (this.dialog != null) {
            dialog.setCanceledOnTouchOutside(value);
        }
    }

}

package com.lannerio.sent.basic.CustomView;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;
import android.widget.TextView;

import xs.weishuitang.book.R;

/**
 * 下载进度框，progress 取值 0-10000（百分比乘以 100）
 */
public class WheelProgressDialog extends Dialog {
    public static final int MAX_PROGRESS = 10000;
    private ProgressBar mProgressBar;
    private TextView mMessageView;

    public WheelProgressDialog(Context context) {
        super(context, R.style.LoadingDialog);
        setContentView(R.layout.dialog_wheel_progress);
        setCancelable(false);
        mProgressBar = findViewById(R.id.wheel_progress_bar);
        mMessageView = findViewById(R.id.wheel_progress_message);
        mProgressBar.setMax(MAX_PROGRESS);
    }

    public WheelProgressDialog progress(int progress) {
        mProgressBar.setProgress(progress);
        return this;
    }

    public WheelProgressDialog message(String message) {
        mMessageView.setText(message);
        return this;
    }
}

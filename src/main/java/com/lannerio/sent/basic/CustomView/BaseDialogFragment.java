package com.lannerio.sent.basic.CustomView;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * 对话框基类：子类提供内容 view、初始化和窗口尺寸
 */
public abstract class BaseDialogFragment extends DialogFragment {

    public abstract View createInflateContentView(LayoutInflater inflater);

    public abstract void init(View contentView);

    public abstract void setLayoutMargin();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        View contentView = createInflateContentView(inflater);
        init(contentView);
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            setLayoutMargin();
        }
    }
}

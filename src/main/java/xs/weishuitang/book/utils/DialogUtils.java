/*
 * Helpers for starting activities, showing short toasts, creating a loading dialog and evening out
 * TabLayout tab widths. switchTo builds an explicit intent and copies typed extras into it. It
 * adds the new-task flag when the context is not an Activity.
 */
package xs.weishuitang.book.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;
import com.lannerio.sent.basic.utils.DensityUtil;

import java.io.Serializable;
import java.util.Map;

import xs.weishuitang.book.R;

/**
 * 页面跳转、提示、加载框
 */
public class DialogUtils {

    public static void switchTo(Context context, Class<?> target) {
        switchTo(context, target, null);
    }

    /**
     * extras 的值按类型放入 Intent（String、Parcelable、其余 Serializable）
     */
    public static void switchTo(Context context, Class<?> target, Map<String, Object> extras) {
        Intent intent = new Intent(context, target);
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (extras != null) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                Object value = entry.getValue();
                // Types are checked in order: String, Parcelable, then Serializable. A null value
                // or one of none of these types is skipped.
                if (value instanceof String) {
                    intent.putExtra(entry.getKey(), (String) value);
                } else if (value instanceof Parcelable) {
                    intent.putExtra(entry.getKey(), (Parcelable) value);
                } else if (value instanceof Serializable) {
                    intent.putExtra(entry.getKey(), (Serializable) value);
                }
            }
        }
        context.startActivity(intent);
    }

    public static void showToastShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 未显示的加载框
     */
    public static Dialog createLoadingDialog(Context context) {
        // The caller must show and dismiss the dialog; back cancels it, but touches outside do
        // not.
        Dialog dialog = new Dialog(context, R.style.LoadingDialog);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 每个 tab 左右留出 leftDip / rightDip，使指示器与文字同宽
     */
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        // Assumes the TabLayout's first child is the LinearLayout holding the tabs.
        LinearLayout tabStrip = (LinearLayout) tabs.getChildAt(0);
        int left = DensityUtil.dip2px(tabs.getContext(), leftDip);
        int right = DensityUtil.dip2px(tabs.getContext(), rightDip);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View child = tabStrip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the strip. The margins are
            // the dip values converted to px.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}

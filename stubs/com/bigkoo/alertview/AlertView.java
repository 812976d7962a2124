/** Stand-in for AlertView (com.bigkoo:alertview): shows title, message and buttons in a dialog and reports the chosen position (not served by the registry). */
package com.bigkoo.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Here it is backed by an AlertDialog, whereas the library draws its own view over the activity's
 * content.
 */
public class AlertView {
    public enum Style {
        ActionSheet,
        Alert
    }

    private final AlertDialog dialog;
    private final OnItemClickListener onItemClickListener;
    private OnDismissListener onDismissListener;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        List<String> items = new ArrayList<>();
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (style == Style.Alert && items.size() <= 2) {
            builder.setTitle(title);
            builder.setMessage(msg);
            if (items.size() > 0) {
                builder.setPositiveButton(items.get(0), (d, which) -> itemClick(0));
            }
            if (items.size() > 1) {
                builder.setNeutralButton(items.get(1), (d, which) -> itemClick(1));
            }
        } else {
            // A list has no room for a separate message, so it joins the title.
            builder.setTitle(title == null ? msg : (msg == null ? title : title + "\n" + msg));
            builder.setItems(items.toArray(new String[0]), (d, which) -> itemClick(which));
        }
        if (cancel != null) {
            builder.setNegativeButton(cancel, (d, which) -> itemClick(-1));
        }
        dialog = builder.create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(AlertView.this);
                }
            }
        });
    }

    private void itemClick(int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this, position);
        }
    }

    public AlertView setCancelable(boolean isCancelable) {
        dialog.setCancelable(isCancelable);
        dialog.setCanceledOnTouchOutside(isCancelable);
        return this;
    }

    public AlertView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}

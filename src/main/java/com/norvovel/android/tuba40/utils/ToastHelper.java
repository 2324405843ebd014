/*
 * Shows a short or long message in a custom layout centered on screen. A static field keeps the
 * last Toast, and each new toast cancels the previous one first, leaving at most one on screen
 * from this helper.
 */
package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norvovel.android.tuba40.R;

public class ToastHelper {

    private static Toast toast;

    public static void showShort(Context context, String message) {
        showCustomCenterToast(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String message) {
        showCustomCenterToast(context, message, Toast.LENGTH_LONG);
    }

    private static void showCustomCenterToast(Context context, String message, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        toast = new Toast(context);
        // The layout is inflated with a null parent. It must contain tv_toast_message, or setText
        // throws NullPointerException.
        View contentView = LayoutInflater.from(context).inflate(R.layout.custom_toast, null);
        TextView tvToastMessage = contentView.findViewById(R.id.tv_toast_message);
        tvToastMessage.setText(message);
        toast.setView(contentView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.show();
    }

}

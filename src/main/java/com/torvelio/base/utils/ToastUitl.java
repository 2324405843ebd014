package com.torvelio.base.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts on the application context, so a toast outlives the page that shows it.
 */
public class ToastUitl {

    public static void showShort(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, CharSequence msg, int duration) {
        // Nothing to show, or no context to show it with.
        if (context == null || msg == null || msg.length() == 0) {
            return;
        }
        // Each call makes a new toast; earlier ones are not cancelled.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}

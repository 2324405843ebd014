package com.torvelio.base.utils;

import android.util.Log;

/**
 * Logging helpers. Android cuts a log line at about 4000 characters, so long texts are written in
 * pieces.
 */
public class LogUtil {
    private static final String TAG = "tuba";
    /**
     * A 7000 character text is logged as pieces of 3000, 3000 and 1000.
     */
    private static final int MAX_LENGTH = 3000;

    /**
     * Logs each value (text, number, exception...) on its own line under the common tag.
     */
    public static void eSuper(Object... msgs) {
        // A null array, as in eSuper((Object[]) null), logs nothing, while a single null value
        // logs "null".
        if (msgs == null) {
            return;
        }
        for (Object msg : msgs) {
            eLong(TAG, String.valueOf(msg));
        }
    }

    public static void eNormal(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * Logs a text of any length, split into pieces of MAX_LENGTH characters.
     */
    public static void eLong(String tag, String msg) {
        String text = String.valueOf(msg);
        for (int start = 0; start < text.length(); start += MAX_LENGTH) {
            Log.e(tag, text.substring(start, Math.min(text.length(), start + MAX_LENGTH)));
        }
        // The loop writes nothing for "", so one empty line is logged instead.
        if (text.length() == 0) {
            Log.e(tag, text);
        }
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}

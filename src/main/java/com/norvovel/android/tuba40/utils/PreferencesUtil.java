package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store for screen choices (selected areas, shown hints). A value is read back
 * with a default of the same type: String, Boolean, Integer, Long or Float.
 */
public class PreferencesUtil {

    private static final String FILE_NAME = "tuba_preferences";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything that is not Boolean, Integer, Long or Float is stored as its toString text;
            // a null value stores null, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply writes to disk in the background; a get right after this still sees the new value
        // from memory.
        editor.apply();
    }

    /**
     * The stored value, or defaultValue when the key is absent; its type follows defaultValue.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        // The branch taken must match the type the key was put with, e.g. a value put as Integer
        // must be read with an Integer default, not a Long.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A String default, or any other type through its text, reads a string entry; reading a
        // key stored under another type throws ClassCastException.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}

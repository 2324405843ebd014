package com.torvelio.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvelio.base.bases.BaseApplication;

/**
 * Static SharedPreferences access on the application context (file sp_util_x); the stored type
 * follows the value's type.
 */
public class SPUtilX {
    private static final String PREF_NAME = "sp_util_x";

    /**
     * The platform keeps one instance per file name, so looking it up on each call is cheap.
     */
    private static SharedPreferences sp() {
        return BaseApplication.getAppContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Other types, such as Double or any object, are stored as their toString text. Null is
        // passed to putString, which removes the key.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    /**
     * Reads the key with the type of the default value, which is returned when the key is absent.
     */
    public static Object get(String key, Object defValue) {
        // The default's type picks the getter, and a key stored with another type throws
        // ClassCastException. A null or non-primitive default reads the key as a string.
        SharedPreferences sp = sp();
        if (defValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defValue);
        } else if (defValue instanceof Integer) {
            return sp.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            return sp.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            return sp.getFloat(key, (Float) defValue);
        }
        return sp.getString(key, defValue == null ? null : defValue.toString());
    }
}

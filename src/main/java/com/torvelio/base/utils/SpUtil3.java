package com.torvelio.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences store for measured GPS precision and version prompts (file sp_util3); kept apart from SpUtil2 so that logout does not clear it.
 */
public class SpUtil3 {
    private static final String PREF_NAME = "sp_util3";
    private final SharedPreferences sp;

    private SpUtil3(Context context) {
        // The application context keeps a held instance from holding an activity.
        sp = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SpUtil3 init(Context context) {
        return new SpUtil3(context);
    }

    public void commit(String key, String value) {
        // commit blocks until the write is on disk.
        sp.edit().putString(key, value).commit();
    }

    public void commit(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public void commit(String key, long value) {
        sp.edit().putLong(key, value).commit();
    }

    public void commit(String key, float value) {
        sp.edit().putFloat(key, value).commit();
    }

    public void commit(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * 0 when the key is absent.
     */
    public int readInt(String key) {
        // An absent key and a stored 0 give the same result.
        return sp.getInt(key, 0);
    }

    /**
     * 0 when the key is absent.
     */
    public float readFloat(String key) {
        // An absent key and a stored 0 give the same result; use the overload with a default to
        // tell them apart.
        return sp.getFloat(key, 0);
    }

    public float readFloat(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }
}

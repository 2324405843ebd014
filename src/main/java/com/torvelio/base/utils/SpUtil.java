/*
 * Per-instance wrapper on one preferences file. Each write commits synchronously; readers give ""
 * or 0 when a key is absent, and readBoolean takes the default from the caller.
 */
package com.torvelio.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences store for settings and recording state (file sp_util).
 */
public class SpUtil {
    private static final String PREF_NAME = "sp_util";
    private final SharedPreferences sp;

    private SpUtil(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SpUtil init(Context context) {
        return new SpUtil(context);
    }

    public void commit(String key, String value) {
        // commit writes to disk before returning, unlike apply.
        sp.edit().putString(key, value).commit();
    }

    public void commit(String key, int value) {
        sp.edit().putInt(key, value).commit();
    }

    public void commit(String key, boolean value) {
        sp.edit().putBoolean(key, value).commit();
    }

    /**
     * "" when the key is absent.
     */
    public String readString(String key) {
        return sp.getString(key, "");
    }

    /**
     * 0 when the key is absent.
     */
    public int readInt(String key) {
        return sp.getInt(key, 0);
    }

    /**
     * The caller chooses the default, because no neutral default fits a boolean.
     */
    public boolean readBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }
}

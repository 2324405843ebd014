package com.torvelio.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences store for user choices: areas picked on the home pages, signing contacts, flags (file sp_util2).
 */
public class SpUtil2 {
    private static final String PREF_NAME = "sp_util2";
    private final SharedPreferences sp;

    private SpUtil2(Context context) {
        // The application context keeps a held instance from holding an activity.
        sp = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static SpUtil2 init(Context context) {
        return new SpUtil2(context);
    }

    public void commit(String key, String value) {
        // commit blocks until the write is on disk; the returned success flag is not used.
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
     * "" when the key is absent.
     */
    public String readString(String key) {
        // An absent key and a stored "" give the same result.
        return sp.getString(key, "");
    }

    public boolean readBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    /**
     * Removes one key. The context argument is not needed; the store was chosen in init.
     */
    public void removePref(Context context, String key) {
        sp.edit().remove(key).commit();
    }

    /**
     * Removes every key of this store (used on logout and account cancellation).
     */
    public void clearAll() {
        // Clears only sp_util2; sp_util, sp_util3 and sp_util_x keep their values.
        sp.edit().clear().commit();
    }
}

/*
 * Stand-in for Tencent MMKV (com.tencent:mmkv). The served AAR keeps its store in a native
 * library built for Android devices (libmmkv.so), which can't load in the Robolectric host, so
 * this keeps the same key-value store in the app's SharedPreferences. Only the members the app
 * calls are here.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static Context sContext;
    private static MMKV sDefault;

    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    /** Must be called once before defaultMMKV(), as with the real library. */
    public static String initialize(Context context) {
        sContext = context.getApplicationContext();
        sDefault = null;
        // Nothing is stored under this path here; values go to the preferences file mmkv.default.
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        if (sContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (sDefault == null) {
            sDefault = new MMKV(sContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return sDefault;
    }

    public boolean encode(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value).commit();
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        return mPrefs.getBoolean(key, defaultValue);
    }

    public void clearAll() {
        mPrefs.edit().clear().commit();
    }
}

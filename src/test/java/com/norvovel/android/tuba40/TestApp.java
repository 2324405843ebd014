package com.norvovel.android.tuba40;

import com.bumptech.glide.request.target.ViewTarget;
import com.norvovel.android.tuba40.appContext.MyApp;

import java.lang.reflect.Field;

/**
 * The application in tests (robolectric.properties). Robolectric starts a new application for
 * every test in one process, while Glide refuses ViewTarget.setTagId (which MyApp calls) once any
 * earlier test has loaded an image; so Glide's process-wide flag is cleared first.
 */
public class TestApp extends MyApp {

    @Override
    public void onCreate() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}

package com.norvovel.android.tuba40;

import com.bumptech.glide.request.target.ViewTarget;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The application in tests (robolectric.properties). Robolectric starts a new application for
 * every test in one process, while two libraries keep process-wide state that an earlier test
 * may have left: Glide refuses ViewTarget.setTagId (which MyApp calls) once any image was loaded,
 * ButterKnife ignores clicks until a re-enabling message that a finished test never ran, and the
 * default EventBus and the login singleton still hold the screens and the application of earlier
 * tests. All of it is cleared first.
 */
public class TestApp extends MyApp {

    @Override
    public void onCreate() {
        // Must run before super.onCreate, since MyApp's onCreate calls ViewTarget.setTagId, which
        // fails while the flag is still set.
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            // Static fields, hence the null receiver.
            used.setBoolean(null, false);
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            clear(EventBus.class, "defaultInstance");
            clear(UserLoginBiz.class, "instance");
        } catch (ReflectiveOperationException e) {
            // If a library renames a field, every test fails at start instead of running on stale
            // state.
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    /**
     * Sets a static field to null.
     */
    private static void clear(Class<?> type, String field) throws ReflectiveOperationException {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}

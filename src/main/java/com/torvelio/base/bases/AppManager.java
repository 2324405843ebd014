package com.torvelio.base.bases;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * Keeps the open activities: BaseActivity adds itself in onCreate and removes itself in onDestroy.
 */
public class AppManager {
    /**
     * Static: an activity stays referenced here until finishActivity removes it.
     */
    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Removes the activity from the stack and finishes it if it is still running; called from
     * onDestroy it only removes it (a page rebuilt after a configuration change stays open).
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.finish();
            }
        }
    }

    /**
     * Finishes every open activity of the given class.
     */
    public void finishActivity(Class<?> cls) {
        Iterator<Activity> it = activityStack.iterator();
        // Removal goes through the iterator; removing from the stack inside this loop would throw
        // ConcurrentModificationException.
        while (it.hasNext()) {
            Activity activity = it.next();
            // Exact class match; a subclass of cls is neither finished here nor found by
            // isOpenActivity.
            if (activity.getClass().equals(cls)) {
                it.remove();
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * True while an activity of the given class is open.
     */
    public boolean isOpenActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }
}

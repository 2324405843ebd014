package com.torvelio.base.swipebacklayout;

import android.app.Activity;

import java.util.Stack;

/**
 * Swipe-from-the-left-edge to close a page. BaseActivity calls onCreate, onPostCreate and onDestroy
 * and configures the page through getCurrentPage(activity).
 */
public class SwipeBackHelper {
    private static final Stack<SwipeBackPage> mPageStack = new Stack<>();

    public static void onCreate(Activity activity) {
        SwipeBackPage page = findHelperByActivity(activity);
        if (page == null) {
            mPageStack.push(new SwipeBackPage(activity));
        }
    }

    /**
     * Builds the swipe layout around the page's views; they exist only after setContentView.
     */
    public static void onPostCreate(Activity activity) {
        SwipeBackPage page = findHelperByActivity(activity);
        if (page != null) {
            page.onPostCreate();
        }
    }

    public static void onDestroy(Activity activity) {
        SwipeBackPage page = findHelperByActivity(activity);
        if (page != null) {
            mPageStack.remove(page);
        }
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        SwipeBackPage page = findHelperByActivity(activity);
        if (page == null) {
            throw new RuntimeException("SwipeBackHelper.onCreate was not called for " + activity);
        }
        return page;
    }

    /**
     * The page opened before the given one, which moves along while this one is dragged.
     */
    static SwipeBackPage getPrePage(SwipeBackPage page) {
        int index = mPageStack.indexOf(page);
        return index > 0 ? mPageStack.get(index - 1) : null;
    }

    private static SwipeBackPage findHelperByActivity(Activity activity) {
        for (SwipeBackPage page : mPageStack) {
            if (page.mActivity == activity) {
                return page;
            }
        }
        return null;
    }
}

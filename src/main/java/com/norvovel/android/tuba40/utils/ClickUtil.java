/*
 * Guards against double clicks with one static timestamp shared by every caller; isNoCanClick
 * returns true when called within 800 ms of the previous call.
 */
package com.norvovel.android.tuba40.utils;

public class ClickUtil {


    private static final int MIN_CLICK_DELAY_TIME = 800;
    private static long lastClickTime = 0;

    /**
     * 防Button重复点击
     *
     */
    public static boolean isNoCanClick() {
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = curClickTime;
            return false;
        }
        // The timestamp also moves on a refused click, so steady tapping faster than 800 ms keeps
        // being refused.
        lastClickTime = curClickTime;
        return true;
    }

}

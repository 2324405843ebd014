/*
 * Stand-in for com.luck.picture.lib.tools.ScreenUtils (PictureSelector). The served
 * PictureSelector artifact lacks parts of the API this app calls, so the whole used API is stood
 * in for.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

public class ScreenUtils {

    /** Width of the screen in pixels. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

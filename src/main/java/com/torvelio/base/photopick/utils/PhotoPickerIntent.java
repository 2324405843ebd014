/*
 * Static helpers that store photo-picker options as extras on a caller-supplied Intent: maximum
 * count, camera and GIF toggles, column count and a preselected list. The key strings are the
 * contract with whatever screen reads them, so renaming one breaks that reader.
 */
package com.torvelio.base.photopick.utils;

import android.content.Intent;

import java.util.ArrayList;

@Deprecated
public class PhotoPickerIntent {
    private final static String MAX_COUNT = "MAX_COUNT";
    private final static String ORIGINAL_PHOTOS = "ORIGINAL_PHOTOS";
    private final static String SHOW_CAMERA = "SHOW_CAMERA";
    private final static String SHOW_GIF = "SHOW_GIF";
    private final static String column = "column";

    public static void setPhotoCount(Intent intent, int count) {
        intent.putExtra(MAX_COUNT, count);
    }

    public static void setShowCamera(Intent intent, boolean showCamera) {
        intent.putExtra(SHOW_CAMERA, showCamera);
    }

    public static void setShowGif(Intent intent, boolean ifGif) {
        intent.putExtra(SHOW_GIF, ifGif);
    }

    /**
     * 设置列数
     */
    public static void setColumn(Intent intent, int columnCount) {
        intent.putExtra(column, columnCount);
    }


    /**
     * ArrayList<String> matches the Serializable overload of putExtra, so the list is stored as a
     * serializable extra.
     */
    public static void setSelected(Intent intent, ArrayList<String> originalList) {
        intent.putExtra(ORIGINAL_PHOTOS, originalList);
    }

}

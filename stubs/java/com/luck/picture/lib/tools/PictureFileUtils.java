/*
 * Stand-in for com.luck.picture.lib.tools.PictureFileUtils (PictureSelector). The served
 * PictureSelector artifact lacks parts of the API this app calls, so the whole used API is stood
 * in for. The picker keeps its compressed and copied files in the "picture_cache" folder of the
 * app's cache dir (see compress.Luban and PictureSelector); this clears it.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {

    /** Deletes the files the picker left in its cache folder. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), "picture_cache").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}

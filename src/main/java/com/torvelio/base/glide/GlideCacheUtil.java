/*
 * Adds up the sizes in Glide's photo cache directory by walking it recursively, then formats the
 * byte count in the largest unit below 1024, rounded half up to two decimals.
 */
package com.torvelio.base.glide;

import com.bumptech.glide.Glide;
import com.torvelio.base.bases.BaseApplication;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size of Glide's disk cache, shown on the settings page.
 */
public class GlideCacheUtil {

    /**
     * The cache size as text, e.g. "0.0Byte", "12.35KB", "3.20MB".
     */
    public static String getDiskCacheSize() {
        File dir = Glide.getPhotoCacheDir(BaseApplication.getAppContext());
        return formatSize(dir == null ? 0 : folderSize(dir));
    }

    private static long folderSize(File file) {
        // A plain file gives its length; a directory whose listFiles returns null counts as 0.
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += folderSize(f);
            }
        }
        return size;
    }

    private static String formatSize(double size) {
        double kb = size / 1024;
        // Below 1024 bytes the raw double is printed, so 0 becomes "0.0Byte"; 1536 bytes gives 1.5
        // KB, shown as "1.50KB".
        if (kb < 1) {
            return size + "Byte";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return new BigDecimal(kb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return new BigDecimal(mb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}

package com.torvelio.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * File helpers.
 */
public class FileUtil {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /**
     * A content:// Uri (as text) for sharing the file with WeChat through the app's FileProvider
     * (authority: package name + ".fileprovider"); WeChat is granted read access to it.
     */
    public static String getShareFileUri(Context context, File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        // getUriForFile throws IllegalArgumentException unless this authority and a path covering
        // the file are configured for the FileProvider.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return uri.toString();
    }

    /**
     * The app's external cache directory, or the internal one when no external storage is
     * mounted.
     */
    public static File getExternalCacheDir(Context context) {
        // getExternalCacheDir returns null when external storage is not available.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        // Created here so callers can write files straight into it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}

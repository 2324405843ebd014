/*
 * Stand-in for com.yalantis.ucrop.util.FileUtils as used here. These file helpers (per-job media
 * folders, picture and video file names, deletes) belong to a customised uCrop copy bundled with
 * the picture selector; that copy is not served. Written from the callers: a job gets a media
 * folder named childDir under one root, captured pictures and videos get fresh files in it, and
 * the folder is deleted when the job's screen closes.
 */
package com.yalantis.ucrop.util;

import android.os.Environment;

import java.io.File;

public class FileUtils {

    /** Root of the per-job media folders. */
    private static File rootDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "tuba");
    }

    /**
     * Returns the absolute path of the media folder childDir, creating it when missing.
     */
    public static String getRealPath(String childDir) {
        File dir = new File(rootDir(), childDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Returns a new JPEG file path in the media folder childDir.
     */
    public static String getPicFile(String childDir) {
        return getRealPath(childDir) + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg";
    }

    /**
     * Returns a new MP4 file path in the media folder childDir.
     */
    public static String getVideoFile(String childDir) {
        return getRealPath(childDir) + File.separator + "VID_" + System.currentTimeMillis() + ".mp4";
    }

    /**
     * Deletes the file at path. Returns true only if a file was there and is now gone.
     */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /**
     * Deletes the folder at path with everything in it.
     */
    public static void deleteDir(String path) {
        if (path == null) {
            return;
        }
        deleteRecursively(new File(path));
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}

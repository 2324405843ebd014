/*
 * Looks the file up in the external images table by its absolute path and builds the Uri from the
 * row id it finds. Otherwise it inserts a new row for the file, but only if the file exists on
 * disk.
 */
package com.norvovel.android.tuba40.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Turns a picture file into the content Uri of its media store entry, adding the entry when the
 * store does not know the file yet.
 */
public class Transformation {

    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        // The query matches on the stored path column and asks only for the row id, which is all
        // the Uri needs.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        try {
            // When several rows share the path, the first one returned wins.
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID));
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        } finally {
            // The close sits in finally so the early return inside the try still closes the
            // cursor.
            if (cursor != null) {
                cursor.close();
            }
        }
        // A path that is neither in the store nor on disk gives null, so callers must check for
        // it.
        if (!imageFile.exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }
}

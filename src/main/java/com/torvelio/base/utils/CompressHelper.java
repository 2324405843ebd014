/*
 * Makes a smaller, upright JPEG copy of a photo. It first reads only the bounds to choose a
 * power-of-two sample size, then decodes, rotates by the EXIF orientation and scales down to fit
 * the limits. The result is written under FileUtil's cache directory. Any failure along the way
 * returns the input file.
 */
package com.torvelio.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks photos before upload: at most MAX_WIDTH x MAX_HEIGHT, upright, JPEG at QUALITY, written
 * to the app's cache directory. The original file is left as it is.
 */
public class CompressHelper {
    private static final int MAX_WIDTH = 720;
    private static final int MAX_HEIGHT = 960;
    private static final int QUALITY = 80;

    private final Context context;

    private CompressHelper(Context context) {
        // The application context keeps the helper from holding on to an activity.
        this.context = context.getApplicationContext();
    }

    public static CompressHelper getDefault(Context context) {
        return new CompressHelper(context);
    }

    /**
     * Returns the compressed copy, or the original file if it cannot be decoded or written.
     */
    public File compressToFile(File file) {
        if (file == null || !file.exists()) {
            return file;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without loading any pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return file;
        }
        int sample = 1;
        // For a 4000x3000 photo the sample goes 2, then 4; at 8 the sizes would be 500 and 375,
        // both under the limits, so the decode is about 1000x750.
        while (options.outWidth / (sample * 2) >= MAX_WIDTH || options.outHeight / (sample * 2) >= MAX_HEIGHT) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return file;
        }
        int degree = readDegree(file.getAbsolutePath());
        // At 90 or 270 degrees, width and height trade places once the image is upright.
        boolean swap = degree == 90 || degree == 270;
        int uprightWidth = swap ? bitmap.getHeight() : bitmap.getWidth();
        int uprightHeight = swap ? bitmap.getWidth() : bitmap.getHeight();
        // Capped at 1 so the image is never enlarged: 1000x750 gives min(0.72, 1.28), so 0.72 and
        // 720x540.
        float scale = Math.min(1f, Math.min((float) MAX_WIDTH / uprightWidth, (float) MAX_HEIGHT / uprightHeight));
        if (degree != 0 || scale < 1f) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            matrix.postScale(scale, scale);
            Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            // createBitmap can return its input, which must not be recycled.
            if (rotated != bitmap) {
                bitmap.recycle();
                bitmap = rotated;
            }
        }
        File out = new File(FileUtil.getExternalCacheDir(context),
                "compress_" + System.currentTimeMillis() + "_" + file.getName().replaceAll("\\.\\w+$", "") + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            fos.flush();
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return file;
        } finally {
            // Recycled after compress has written it, whether or not writing succeeded.
            bitmap.recycle();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static int readDegree(String path) {
        try {
            // Only the three rotation values map to degrees; any other orientation, mirrored ones
            // included, gives 0.
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}

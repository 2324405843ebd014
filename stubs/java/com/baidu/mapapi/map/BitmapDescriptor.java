/*
 * Stand-in for com.baidu.mapapi.map.BitmapDescriptor of the Baidu map SDK (not served here;
 * native libraries). An icon for markers: a drawable resource turned into a Bitmap with the
 * context recorded by SDKInitializer.initialize.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.baidu.mapapi.BMapManager;

public final class BitmapDescriptor {

    private static final int DEFAULT_SIZE = 48;

    private final int resourceId;
    private Bitmap bitmap;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * The icon's bitmap, drawn from the resource at its own size (48 px square when it has
     * none); null before SDKInitializer.initialize. After recycle() it is the recycled bitmap.
     */
    public Bitmap getBitmap() {
        if (bitmap == null) {
            Context context = BMapManager.getContext();
            if (context == null) {
                return null;
            }
            Drawable drawable = context.getResources().getDrawable(resourceId, context.getTheme());
            int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : DEFAULT_SIZE;
            int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : DEFAULT_SIZE;
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }

    /** Frees the bitmap. */
    public void recycle() {
        Bitmap b = getBitmap();
        if (b != null) {
            b.recycle();
        }
    }
}

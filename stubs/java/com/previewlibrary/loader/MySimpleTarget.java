/*
 * Stand-in for com.previewlibrary.loader.MySimpleTarget (ImagePreviewLibrary).
 * Not served here: com.ycjiang:ImagePreviewLibrary is in no reachable registry. Written from this
 * project's callers, which report loads through these two methods.
 */
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/**
 * Told by an IZoomMediaLoader how a preview image load ended.
 */
public interface MySimpleTarget {

    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}

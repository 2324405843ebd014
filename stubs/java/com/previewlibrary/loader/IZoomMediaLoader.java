/*
 * Stand-in for com.previewlibrary.loader.IZoomMediaLoader (ImagePreviewLibrary).
 * Not served here: com.ycjiang:ImagePreviewLibrary is in no reachable registry. Written from this
 * project's callers, whose TestImageLoader implements it with Glide.
 */
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Loads preview images into their views.
 */
public interface IZoomMediaLoader {

    void displayImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    void displayGifImage(Fragment context, String path, ImageView imageView, MySimpleTarget simpleTarget);

    void onStop(Fragment context);

    void clearMemory(Context c);
}

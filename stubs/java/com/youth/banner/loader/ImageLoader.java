/*
 * Stand-in for com.youth.banner.loader.ImageLoader (banner 1.4.x API).
 * Not served here: com.youth.banner:banner 1.4.x is in no registry, and the served 2.x artifact
 * has another API without this class. Written from this project's callers, which subclass it and
 * load the path with Glide.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one banner image; Banner creates the ImageView and hands it over with the page's path.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}

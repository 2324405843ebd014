/*
 * Static helpers that load an image source into an ImageView through Glide. Most variants keep the
 * last source in the view's tag and skip the request when the same source is asked for again. They
 * differ in error and placeholder images, caching and sizing. loadImgAsBackground sets the bitmap
 * as the view's background instead.
 */
package com.torvelio.base.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.torvelio.base.R;

public class GlideUtil {
    /**
     * Preset with an error image, no animation, memory cache skipped and every disk cache kind
     * kept.
     */
    static RequestOptions normalOptions = new RequestOptions().error(R.mipmap.img_load_error).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL);

    /**
     * Goes through the listener overload with no listener, so it neither checks nor sets the tag.
     */
    public static void loadImg(Context context, Object url, ImageView imageView) {
        loadImg(context, url, imageView, null);
    }

    /**
     * Same tag check as the error-image variant, but with no memory or disk caching, so each new
     * source is fetched again.
     */
    public static void loadImgSkipCache(Context context, Object url, ImageView imageView) {
        if (url != null && imageView != null) {
            if (!url.equals(imageView.getTag())) {
                RequestOptions options = new RequestOptions().error(R.mipmap.img_load_error).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
                ((RequestBuilder) Glide.with(context).load(url).apply(options).fitCenter()).listener(null).into(imageView);
                // Set only after the request starts; a later call with an equal source returns
                // early.
                imageView.setTag(url);
            }
        }
    }

    public static void loadImg(Context context, Object url, final ImageView imageView, RequestListener listener) {
        // No tag check and no preset options; the decode size is the view's width and height read
        // at call time.
        if (url != null && imageView != null) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(context).load(url).fitCenter()).override(imageView.getWidth(), imageView.getHeight())).listener(listener).into(imageView);
        }
    }

    public static void loadImg(Context context, Object url, ImageView imageView, int errorImg) {
        if (url != null && imageView != null) {
            // Example: a recycled row bound again to the same url keeps its image with no new
            // request, while a different url starts a load and replaces the tag.
            if (!url.equals(imageView.getTag())) {
                RequestOptions options = new RequestOptions().error(errorImg).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load(url).apply(options).into(imageView);
                imageView.setTag(url);
            }
        }
    }

    /**
     * Always loads, yet still writes the tag, so later tag-checking calls for that source are
     * skipped.
     */
    public static void loadImgDontTag(Context context, Object url, ImageView imageView, int errorImg) {
        if (url != null && imageView != null) {
            RequestOptions options = new RequestOptions().error(errorImg).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(context).load(url).apply(options).into(imageView);
            imageView.setTag(url);
        }
    }

    public static void loadImg(Context context, Object url, ImageView imageView, int placeholderImg, int errorImg) {
        if (url != null && imageView != null) {
            if (!url.equals(imageView.getTag())) {
                RequestOptions options = new RequestOptions().placeholder(placeholderImg).error(errorImg).dontAnimate().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(context).load(url).apply(options).into(imageView);
                imageView.setTag(url);
            }
        }
    }

    /**
     * 把图片转化成背景
     *
     * @param context
     * @param url
     * @param mImageView
     */
    public static void loadImgAsBackground(Context context, final String url, final ImageView mImageView) {
        // No null or tag check here; once ready, the whole bitmap is wrapped in a drawable that
        // replaces the background, and the view's image content is left alone.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                BitmapDrawable drawable = new BitmapDrawable(resource);
                mImageView.setBackground(drawable);
            }
        });
    }
}

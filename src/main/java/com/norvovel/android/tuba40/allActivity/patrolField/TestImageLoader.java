/*
 * Supplies the image preview library's IZoomMediaLoader with Glide-based loading. Still images are
 * decoded to a bitmap and placed into the ImageView by hand, while GIFs are loaded straight into
 * the view, and both paths report success or failure back through the library's MySimpleTarget.
 * Requests are tied to the given Fragment, so onStop pauses them along with that fragment.
 * clearMemory empties Glide's in-memory cache.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

public class TestImageLoader implements IZoomMediaLoader {
    @Override
    public void displayImage(Fragment fragment, String url, ImageView imageView, MySimpleTarget simpleTarget) {

        // The result goes to a SimpleTarget rather than the view, so Glide never sets the image
        // itself and the bitmap is applied with setImageBitmap below.
        Glide.with(fragment)
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().fitCenter())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {


                        // The library is notified before the bitmap is shown.
                        simpleTarget.onResourceReady();
                        imageView.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        // Glide's error drawable, which may be null, is passed on unchanged.
                        simpleTarget.onLoadFailed(errorDrawable);
                    }
                });
    }

    @Override
    public void displayGifImage(Fragment fragment, String url, ImageView view, MySimpleTarget simpleTarget) {


        // DiskCacheStrategy.RESOURCE caches the decoded resource rather than the original
        // download, and dontAnimate turns off Glide's transition animation for the GIF.
        Glide.with(fragment).asGif()
                .load(url)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate())
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        simpleTarget.onLoadFailed(null);
                        // Returning false keeps Glide's default failure handling on the view, and
                        // the library gets a null drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        // Returning false lets Glide still set the GifDrawable into view after the
                        // library has been notified.
                        return false;
                    }
                })
                .into(view);
    }

    @Override
    public void onStop(Fragment fragment) {
        // Pauses the requests of the request manager tied to this fragment.
        Glide.with(fragment).onStop();
    }



    /**
     * 清除内存缓存
     */
    @Override
    public void clearMemory(Context c) {
        // Glide requires this call on the main thread.
        Glide.get(c).clearMemory();

    }


}

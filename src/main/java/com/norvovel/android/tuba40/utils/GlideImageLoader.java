package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.widget.ImageView;

import com.torvelio.base.glide.GlideUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Loads the banner pages' images (addresses or resource ids) with Glide.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // CENTER_CROP fills the page without gaps, cropping images of another aspect.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.loadImg(context, path, imageView);
    }
}

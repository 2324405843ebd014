/*
 * Stand-in for com.youth.banner.Transformer (banner 1.4.x API).
 * Not served here: com.youth.banner:banner 1.4.x is in no registry, and the served 2.x artifact
 * has another API without this class. Written from this project's callers, which pass
 * Transformer.Default to Banner.setBannerAnimation.
 */
package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page animations for Banner.setBannerAnimation.
 */
public class Transformer {

    /** The plain slide from one page to the next. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Leaves the pages as ViewPager slides them. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
        }
    }
}

/*
 * Stand-in for com.youth.banner.Banner (banner 1.4.x API).
 * Not served here: com.youth.banner:banner 1.4.x is in no registry, and the served 2.x artifact
 * (io.github.youth5201314:banner) has another API. Written from this project's callers: a
 * FrameLayout around a ViewPager whose pages are ImageViews filled by the given ImageLoader, with
 * a text line for the title and page number, auto-play, and click reports.
 */
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel. Set the images, loader and options, then call {@link #start()}.
 */
public class Banner extends FrameLayout {

    private final ViewPager mViewPager;
    private final TextView mIndicatorText;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private int mBannerStyle = BannerConfig.CIRCLE_INDICATOR;
    private int mIndicatorGravity = BannerConfig.CENTER;
    private ImageLoader mImageLoader;
    private List<?> mImages = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    private final List<Object> mShownImages = new ArrayList<>();
    private final List<String> mShownTitles = new ArrayList<>();
    private boolean mAutoPlay = true;
    private int mDelayTime = 2000;
    private boolean mPlaying;
    private OnBannerListener mBannerListener;
    private ViewPager.OnPageChangeListener mPageChangeListener;

    /**
     * This stub does not pause auto-play while the user's finger is on the banner. The real Banner
     * stops auto-play on touch and starts it again on release.
     */
    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            int count = mShownImages.size();
            if (mPlaying && count > 1) {
                // Auto-play scrolls from the last page straight back to the first, so with 3
                // images page 2 goes to (2 + 1) % 3 = 0 and the pager slides back across the
                // middle page. The real 1.4.x Banner adds an extra page at each end so that the
                // loop keeps moving forward.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count, true);
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorText = new TextView(context);
        mIndicatorText.setTextColor(Color.WHITE);
        mIndicatorText.setBackgroundColor(0x44000000);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                getResources().getDisplayMetrics());
        mIndicatorText.setPadding(padding, padding / 2, padding, padding / 2);
        mIndicatorText.setVisibility(GONE);
        addView(mIndicatorText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
    }

    public Banner setBannerStyle(int bannerStyle) {
        mBannerStyle = bannerStyle;
        return this;
    }

    public Banner setIndicatorGravity(int type) {
        mIndicatorGravity = type;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    /** The paths handed to the ImageLoader; read again at each {@link #start()}. */
    public Banner setImages(List<?> imageUrls) {
        mImages = imageUrls;
        return this;
    }

    /** Titles shown under the pages, by the same index as the images. */
    public Banner setBannerTitles(List<String> titles) {
        mTitles = titles;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            mViewPager.setPageTransformer(true, transformer.newInstance());
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalArgumentException("Cannot create " + transformer, e);
        }
        return this;
    }

    /** Whether {@link #start()} begins turning the pages by itself. */
    public Banner isAutoPlay(boolean isAutoPlay) {
        mAutoPlay = isAutoPlay;
        return this;
    }

    /** Milliseconds between two pages in auto-play. */
    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mBannerListener = listener;
        return this;
    }

    /** Replaces the page listener; positions reported are indexes into the image list. */
    public Banner setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        mPageChangeListener = onPageChangeListener;
        return this;
    }

    /** Builds the pages from the current images and titles; call after all the setters. */
    public Banner start() {
        mShownImages.clear();
        if (mImages != null) {
            mShownImages.addAll(mImages);
        }
        mShownTitles.clear();
        if (mTitles != null) {
            mShownTitles.addAll(mTitles);
        }
        mViewPager.setAdapter(new ImagePagerAdapter());
        mViewPager.setCurrentItem(0, false);
        updateIndicator(0);
        if (mAutoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        mHandler.removeCallbacks(mPlayTask);
        mPlaying = true;
        mHandler.postDelayed(mPlayTask, mDelayTime);
    }

    public void stopAutoPlay() {
        mPlaying = false;
        mHandler.removeCallbacks(mPlayTask);
    }

    private void updateIndicator(int position) {
        int count = mShownImages.size();
        if (count == 0) {
            mIndicatorText.setVisibility(GONE);
            return;
        }
        StringBuilder text = new StringBuilder();
        if (position < mShownTitles.size() && mShownTitles.get(position) != null) {
            text.append(mShownTitles.get(position));
        }
        // Any nonzero style with more than one image gets a "2/3"-style page count in the text
        // line. The real CIRCLE_INDICATOR style draws a row of dots instead.
        if (mBannerStyle != 0 && count > 1) {
            if (text.length() > 0) {
                text.append("  ");
            }
            text.append(position + 1).append('/').append(count);
        }
        mIndicatorText.setGravity(mIndicatorGravity == BannerConfig.CENTER
                ? Gravity.CENTER_HORIZONTAL : Gravity.END);
        mIndicatorText.setText(text);
        mIndicatorText.setVisibility(text.length() > 0 ? VISIBLE : GONE);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mShownImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mShownImages.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerListener != null) {
                        mBannerListener.OnBannerClick(position);
                    }
                }
            });
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}

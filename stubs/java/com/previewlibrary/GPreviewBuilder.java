/*
 * Stand-in for com.previewlibrary.GPreviewBuilder (ImagePreviewLibrary).
 * Not served here: com.ycjiang:ImagePreviewLibrary is in no reachable registry. Written from this
 * project's callers: start() shows the images full screen in a dialog, one page each (loaded with
 * Glide), with a page number on top.
 */
package com.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the image preview: {@code GPreviewBuilder.from(activity).setData(list)...start()}.
 */
public class GPreviewBuilder {

    /** How the current page is shown. */
    public enum IndicatorType {
        /** As "index/count". */
        Number
    }

    private final Activity mActivity;
    private final List<IThumbViewInfo> mData = new ArrayList<>();
    private int mCurrentIndex;
    private boolean mSingleFling;
    private boolean mDrag;
    private IndicatorType mType = IndicatorType.Number;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> imgUrls) {
        mData.clear();
        mData.addAll(imgUrls);
        return this;
    }

    /** The page shown first. */
    public GPreviewBuilder setCurrentIndex(int currentIndex) {
        mCurrentIndex = currentIndex;
        return this;
    }

    /** Whether one tap on an image closes the preview. */
    public GPreviewBuilder setSingleFling(boolean isSingleFling) {
        mSingleFling = isSingleFling;
        return this;
    }

    /** Whether dragging an image may close the preview; kept only. */
    public GPreviewBuilder setDrag(boolean isDrag) {
        mDrag = isDrag;
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        mType = type;
        return this;
    }

    /**
     * Shows the preview in a full-screen dialog over the activity, unlike the library, which
     * starts its own preview activity. Each item's getBounds and getVideoUrl are never read here,
     * so there is no entry animation from the thumbnail and no video playback.
     */
    public void start() {
        final Dialog dialog = new Dialog(mActivity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(mActivity);
        root.setBackgroundColor(Color.BLACK);

        ViewPager pager = new ViewPager(mActivity);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        final TextView indicator = new TextView(mActivity);
        indicator.setTextColor(Color.WHITE);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                mActivity.getResources().getDisplayMetrics());
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indicatorParams.topMargin = margin;
        root.addView(indicator, indicatorParams);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mData.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a plain ImageView loaded directly with Glide, so it cannot be
                // pinch-zoomed as the library's pages can, and no IZoomMediaLoader is consulted.
                ImageView imageView = new ImageView(mActivity);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                Glide.with(mActivity).load(mData.get(position).getUrl()).into(imageView);
                if (mSingleFling) {
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(indicator, position);
            }
        });
        int start = Math.max(0, Math.min(mCurrentIndex, mData.size() - 1));
        pager.setCurrentItem(start, false);
        showIndex(indicator, start);

        dialog.setContentView(root);
        dialog.show();
    }

    private void showIndex(TextView indicator, int position) {
        if (mType == IndicatorType.Number && mData.size() > 1) {
            indicator.setText((position + 1) + "/" + mData.size());
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }
}

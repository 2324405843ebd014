package com.torvelio.base.swipebacklayout;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The swipe-back settings of one page; the setters return the page so they can be chained.
 */
public class SwipeBackPage {
    final Activity mActivity;
    private SwipeBackLayout mSwipeBackLayout;
    boolean mEnable = true;
    float mEdgePercent = 0.1f;
    float mSensitivity = 0.5f;
    boolean mRelateEnable = false;
    int mRelateOffset = 500;

    SwipeBackPage(Activity activity) {
        this.mActivity = activity;
    }

    void onPostCreate() {
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        if (mSwipeBackLayout != null || decor.getChildCount() == 0) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeView(content);
        mSwipeBackLayout = new SwipeBackLayout(mActivity, this);
        mSwipeBackLayout.addView(content, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        decor.addView(mSwipeBackLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    SwipeBackLayout getSwipeBackLayout() {
        return mSwipeBackLayout;
    }

    /**
     * 设置是否可滑动返回
     */
    public SwipeBackPage setSwipeBackEnable(boolean enable) {
        mEnable = enable;
        return this;
    }

    /**
     * Width of the left edge, as a fraction of the page width, where a swipe may start.
     */
    public SwipeBackPage setSwipeEdgePercent(float percent) {
        mEdgePercent = percent;
        return this;
    }

    /**
     * 对横向滑动手势的敏感程度。0为迟钝 1为敏感
     */
    public SwipeBackPage setSwipeSensitivity(float sensitivity) {
        mSensitivity = sensitivity;
        return this;
    }

    /**
     * 是否与下一级activity联动
     */
    public SwipeBackPage setSwipeRelateEnable(boolean enable) {
        mRelateEnable = enable;
        return this;
    }

    /**
     * How far (px) the page below starts to the left while this page is dragged.
     */
    public SwipeBackPage setSwipeRelateOffset(int offset) {
        mRelateOffset = offset;
        return this;
    }
}

package com.torvelio.base.status;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a page's content above the soft keyboard: while the keyboard is up, the content view gets
 * a bottom padding as tall as the keyboard. KeyboardPatch.patch(activity, contentView).enable().
 */
public class KeyboardPatch {
    private final View mDecorView;
    private final View mContentView;
    private final int mPaddingBottom;

    private final ViewTreeObserver.OnGlobalLayoutListener mListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            mDecorView.getWindowVisibleDisplayFrame(r);
            int screenHeight = mDecorView.getRootView().getHeight();
            int keyboardHeight = screenHeight - r.bottom;
            // Below this the difference is the navigation bar, not a keyboard.
            int padding = keyboardHeight > screenHeight / 5 ? keyboardHeight : 0;
            if (mContentView.getPaddingBottom() != mPaddingBottom + padding) {
                mContentView.setPadding(mContentView.getPaddingLeft(), mContentView.getPaddingTop(),
                        mContentView.getPaddingRight(), mPaddingBottom + padding);
            }
        }
    };

    private KeyboardPatch(Activity activity, View contentView) {
        this.mDecorView = activity.getWindow().getDecorView();
        this.mContentView = contentView;
        this.mPaddingBottom = contentView.getPaddingBottom();
    }

    public static KeyboardPatch patch(Activity activity, View contentView) {
        return new KeyboardPatch(activity, contentView);
    }

    public void enable() {
        mDecorView.getViewTreeObserver().addOnGlobalLayoutListener(mListener);
    }
}

package com.norvovel.android.tuba40.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs. Tapping a tab drops its panel (one of the views given to setValue) below
 * the row; tapping it again, or picking a value in the panel, closes it. The tab text shows the
 * chosen value.
 */
public class ExpandTabView extends LinearLayout {

    private final List<TextView> mTabs = new ArrayList<>();
    private final List<View> mPanels = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private int mPanelHeight;
    /**
     * Index of the tab whose panel is showing, or -1 when none is.
     */
    private int mSelectedPosition = -1;

    public ExpandTabView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * @param titles  tab texts, in the same order as views
     * @param views   the panel of each tab
     * @param height  panel height in pixels
     */
    public void setValue(List<String> titles, List<View> views, int height) {
        removeAllViews();
        mTabs.clear();
        mPanels.clear();
        // Panels are matched to tabs by index; a tab beyond the end of views opens nothing.
        mPanels.addAll(views);
        mPanelHeight = height;
        // 10dp in pixels, for example 20 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(Color.BLACK);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle(position);
                }
            });
            // Width 0 with weight 1 splits the row evenly among the tabs.
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            mTabs.add(tab);
        }
    }

    public String getTitle(int position) {
        if (position >= 0 && position < mTabs.size()) {
            return mTabs.get(position).getText().toString();
        }
        // Out-of-range positions give an empty title instead of throwing.
        return "";
    }

    public void setTitle(String title, int position) {
        if (position >= 0 && position < mTabs.size()) {
            mTabs.get(position).setText(title);
        }
    }

    /**
     * Closes the open panel, if any. Returns whether one was open.
     */
    public boolean onPressBack() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            dismissPopu();
            return true;
        }
        return false;
    }

    public void dismissPopu() {
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        mSelectedPosition = -1;
    }

    private void toggle(int position) {
        // Read before dismissPopu resets the selection to -1. Read after it, a tap on the open tab
        // would reopen the panel instead of closing it.
        boolean wasOpen = mSelectedPosition == position;
        dismissPopu();
        if (wasOpen || position >= mPanels.size()) {
            return;
        }
        View panel = mPanels.get(position);
        // A view can have only one parent, so the panel is taken off the container of an earlier
        // popup before it is added again; addView would throw otherwise.
        if (panel.getParent() instanceof ViewGroup) {
            ((ViewGroup) panel.getParent()).removeView(panel);
        }
        FrameLayout container = new FrameLayout(getContext());
        container.setBackgroundColor(Color.WHITE);
        container.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mPanelHeight));
        mPopupWindow = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setOutsideTouchable(false);
        // Keeps the selection in step when the popup closes by any path, not only through
        // dismissPopu.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mSelectedPosition = -1;
            }
        });
        // Set after dismissPopu, which clears it.
        mSelectedPosition = position;
        mPopupWindow.showAsDropDown(this);
    }
}

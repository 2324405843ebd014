package com.norvovel.android.tuba40.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.bidInviting.bean.PurchaseServiceAnnouncementBean;

import java.util.List;

/**
 * Scrolling headline bar: shows the announcement titles one after another, each in a row inflated
 * from the given item layout, and reports a tap with the row's position.
 */
public class XMarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL_MS = 3000;

    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each headline stays 3 seconds before crossfading to the next.
        setFlipInterval(FLIP_INTERVAL_MS);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Replaces the rows with one per headline and starts flipping when there is more than one.
     *
     * @param itemLayout layout of a row; its TextView with id tv_marquee_title (or the root, if it
     *                   is a TextView) shows the title
     */
    public void setData(int itemLayout, List<PurchaseServiceAnnouncementBean.HeadsBean> heads) {
        // Stopped first so the flipper does not advance while its rows are being replaced.
        stopFlipping();
        removeAllViews();
        // A null list leaves the bar empty and still; an empty list ends the same way through the
        // loop and size check.
        if (heads == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < heads.size(); i++) {
            // A final copy per row, so each listener reports its own index and not the loop's last
            // value.
            final int position = i;
            // Not attached here; addView below attaches it, while the parent still supplies layout
            // params.
            View item = inflater.inflate(itemLayout, this, false);
            TextView title = item instanceof TextView ? (TextView) item
                    : (TextView) item.findViewById(R.id.tv_marquee_title);
            // A layout with neither a TextView root nor tv_marquee_title still gets a row, only
            // without text.
            if (title != null) {
                title.setText(heads.get(i).getTitle());
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so a listener set after setData still receives taps.
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position, v);
                    }
                }
            });
            addView(item);
        }
        // A single headline stays still; flipping would only fade it into itself.
        if (heads.size() > 1) {
            startFlipping();
        }
    }
}

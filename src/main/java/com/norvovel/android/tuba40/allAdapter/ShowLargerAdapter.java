/*
 * Pages through a caller-built list of views, pairing each with the image path at the same index
 * in mPathLists, so both lists must line up by position. instantiateItem adds the prepared view to
 * the pager, shows a placeholder, starts a GlideUtil load and hides the page's progress bar once
 * the load succeeds or fails. Taps on any image are forwarded to the single OnViewPagerItemClick
 * listener.
 */
package com.norvovel.android.tuba40.allAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.progress.materialprogressbar.MaterialProgressBar;
import com.norvovel.android.tuba40.R;

import java.util.List;

public class ShowLargerAdapter extends PagerAdapter {

    /**
     * Image path for each page, index-aligned with mLists.
     */
    private List<String> mPathLists;
    private List<View> mLists;
    private Context mContext;

    public ShowLargerAdapter(Context mContext, List<View> list, List<String> pathLists) {
        this.mContext = mContext;
        this.mLists = list;
        this.mPathLists = pathLists;
    }

    /**
     * Replaces both lists together and refreshes the pager so page count and paths stay matched.
     */
    public void setList(List<View> list, List<String> pathLists) {
        this.mLists = list;
        this.mPathLists = pathLists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mLists.size() > 0 ? mLists.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same prebuilt view that instantiateItem added for this position.
        container.removeView(mLists.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mLists.get(position);
        ImageView imageView = (ImageView) view.findViewById(R.id.act_show_larger_item_image);
        final MaterialProgressBar mProgressBar = (MaterialProgressBar) view.findViewById(R.id.act_show_larger_item_mpb);
        // Placeholder shown until Glide delivers the real image.
        imageView.setImageResource(R.mipmap.logo_new_2019);
        GlideUtil.loadImg(mContext, mPathLists.get(position), imageView, new RequestListener() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                mProgressBar.setVisibility(View.GONE);
                // Returning false leaves Glide's own handling in place; the listener only hides
                // the spinner.
                return false;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                mProgressBar.setVisibility(View.GONE);
                // Same as the failure path: hide the spinner, then let Glide set the loaded image
                // on the view.
                return false;
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onViewPagerItemClick != null) {
                    onViewPagerItemClick.onClick();
                }
            }
        });
        // The view is reused from mLists, so it must have been removed by destroyItem before being
        // added again.
        container.addView(view);
        return view;
    }

    private OnViewPagerItemClick onViewPagerItemClick = null;

    public void setOnViewPagerItemClick(OnViewPagerItemClick onViewPagerItemClick) {
        this.onViewPagerItemClick = onViewPagerItemClick;
    }

    public interface OnViewPagerItemClick {
        void onClick();
    }
}

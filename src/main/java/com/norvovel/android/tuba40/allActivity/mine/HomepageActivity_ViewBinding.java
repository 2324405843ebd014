/*
 * Looks up HomepageActivity's name text, header image, tab layout and view pager and stores them
 * in its fields. It sends taps on the left header area to OnClick. unbind clears those fields and
 * the listener, and it may be called only once.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.torvelio.base.glide.CircleImageView;
import com.norvovel.android.tuba40.R;

/**
 * Binds the views of HomepageActivity and routes its clicks to the handler.
 */
public class HomepageActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private HomepageActivity target;

    /**
     * Kept so that unbind can remove the click listener.
     */
    private View view_hompage_lr_left;

    public HomepageActivity_ViewBinding(HomepageActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public HomepageActivity_ViewBinding(final HomepageActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type, with the quoted description in
        // the message.
        target.hompageTvName = Utils.findRequiredViewAsType(source, R.id.hompage_tv_name, "field 'hompageTvName'", TextView.class);
        target.hompageImgHeader = Utils.findRequiredViewAsType(source, R.id.hompage_img_header, "field 'hompageImgHeader'", CircleImageView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.hompage_lr_left, "method 'OnClick'");
        view_hompage_lr_left = view;
        // A debounced listener drops a rapid second tap before it reaches OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomepageActivity target = this.target;
        // A second unbind fails here rather than clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hompageTvName = null;
        target.hompageImgHeader = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Removes the listener so the view no longer holds a reference to the activity.
        view_hompage_lr_left.setOnClickListener(null);
        view_hompage_lr_left = null;
    }
}

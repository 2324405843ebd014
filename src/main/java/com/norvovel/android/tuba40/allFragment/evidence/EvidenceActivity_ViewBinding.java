/*
 * Connects EvidenceActivity's annotated fields and its onClick handler to the views in its window.
 * The constructor finds each required view by id, casts it to the field's type and assigns it. For
 * the six clickable ids it also attaches a debouncing listener that forwards to onClick, and keeps
 * each of those views in a field. unbind reverses all of this: it nulls the activity's fields,
 * removes the listeners and may run only once.
 */
package com.norvovel.android.tuba40.allFragment.evidence;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;
import com.youth.banner.Banner;

public class EvidenceActivity_ViewBinding implements Unbinder {
    private EvidenceActivity target;

    /**
     * One field per clicked view, so unbind can remove that view's listener later.
     */
    private View view7f080a19;
    private View view7f0807a0;
    private View view7f08076c;
    private View view7f0806f5;
    private View view7f080494;
    private View view7f080fe5;

    /**
     * Uses the window's decor view as the root, so each id is looked up anywhere in the activity's
     * layout.
     */
    public EvidenceActivity_ViewBinding(EvidenceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * An id missing from source, or a view of the wrong type, makes these helpers throw at once
     * instead of leaving a field null.
     */
    public EvidenceActivity_ViewBinding(final EvidenceActivity target, View source) {
        this.target = target;

        View view;
        target.title_rl = Utils.findRequiredViewAsType(source, R.id.machine_directory_title_rl, "field 'title_rl'", RelativeLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.frg_signing_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mVpView = Utils.findRequiredViewAsType(source, R.id.frg_signing_vp_view, "field 'mVpView'", ViewPager.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_service_banner, "field 'mBanner'", Banner.class);
        target.act_main_menu_badge = Utils.findRequiredViewAsType(source, R.id.act_main_menu_badge, "field 'act_main_menu_badge'", MaterialBadgeTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_batch_pay, "field 'mBtnBatchPay' and method 'onClick'");
        target.mBtnBatchPay = Utils.castView(view, R.id.btn_batch_pay, "field 'mBtnBatchPay'", Button.class);
        view7f080494 = view;
        // DebouncingOnClickListener ignores a click that follows right after another, so a quick
        // double tap runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_add, "field 'mAddNewProductImageView' and method 'onClick'");
        target.mAddNewProductImageView = Utils.castView(view, R.id.frg_machine_directory_add, "field 'mAddNewProductImageView'", ImageView.class);
        view7f08076c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", LinearLayout.class);
        view7f080a19 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // fl_evidence, frg_new_plot and tv_print are bound for clicks only; no field in the
        // activity holds them.
        view = Utils.findRequiredView(source, R.id.fl_evidence, "method 'onClick'");
        view7f0806f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_new_plot, "method 'onClick'");
        view7f0807a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_print, "method 'onClick'");
        view7f080fe5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EvidenceActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once these are null, later callbacks into the activity must check its fields first, as
        // setTabText and the badge handler do.
        target.title_rl = null;
        target.mTabLayout = null;
        target.mVpView = null;
        target.mBanner = null;
        target.act_main_menu_badge = null;
        target.mBtnBatchPay = null;
        target.mAddNewProductImageView = null;
        target.ivLeft = null;

        // Removing each listener drops the views' reference to the activity through the forwarding
        // callbacks.
        view7f080494.setOnClickListener(null);
        view7f080494 = null;
        view7f08076c.setOnClickListener(null);
        view7f08076c = null;
        view7f080a19.setOnClickListener(null);
        view7f080a19 = null;
        view7f0806f5.setOnClickListener(null);
        view7f0806f5 = null;
        view7f0807a0.setOnClickListener(null);
        view7f0807a0 = null;
        view7f080fe5.setOnClickListener(null);
        view7f080fe5 = null;
    }
}

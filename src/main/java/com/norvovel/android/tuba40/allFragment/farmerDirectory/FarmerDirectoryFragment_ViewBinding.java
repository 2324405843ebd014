/*
 * The constructor looks up each required view of the inflated layout by id. Sixteen views are
 * stored in FarmerDirectoryFragment fields, and nine, three of which are also stored, get a
 * debouncing listener that sends the clicked view to the fragment's onClick, where it can be told
 * apart by its id. The nine clicked views are kept in private fields only so that unbind() can
 * detach their listeners. The fragment's fields are set only once this constructor returns, and
 * after unbind() every one of them is null again, so fragment code that runs outside that window
 * must not touch them.
 */
package com.norvovel.android.tuba40.allFragment.farmerDirectory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;
import com.torvelio.base.widgets.MaxHeightView;
import com.youth.banner.Banner;

/**
 * Binds the farmer directory tab's views and click handler to the fragment; unbind() undoes
 * every assignment made in the constructor.
 */
public class FarmerDirectoryFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind(). A null value here is how a repeated
     * unbind() is detected.
     */
    private FarmerDirectoryFragment target;

    /**
     * Kept only for unbind(). For the six clicked views that have no fragment field, this is the
     * only reference the binding holds.
     */
    private View frgTvFarmerDirectoryJoinView;
    private View frgFarmerDirectoryAdderssAllTvView;
    private View frgFarmerDirectoryViewMaskBgView;
    private View flMessageView;
    private View cbFrgFarmerDirectoryCollView;
    private View frgFarmerDirectoryOtherAdderssLinerView;
    private View frgLinerFarmerDirectoryStatusView;
    private View frgLinerFarmerDirectoryTypeView;
    private View frgLinerFarmerDirectoryAddressView;

    public FarmerDirectoryFragment_ViewBinding(final FarmerDirectoryFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException, with the quoted field name in its message, if
        // the id is missing or the view is not of the given class. A mismatch between layout and
        // fragment therefore fails here rather than later.
        target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", RecyclerView.class);
        // Field names need not match ids: the view frg_farmer_directory_status_cb is stored in
        // status_cb, so renaming either side means changing this line.
        target.status_cb = Utils.findRequiredViewAsType(source, R.id.frg_farmer_directory_status_cb, "field 'status_cb'", CheckBox.class);
        target.type_cb = Utils.findRequiredViewAsType(source, R.id.frg_farmer_directory_type_cb, "field 'type_cb'", CheckBox.class);
        target.address_cb = Utils.findRequiredViewAsType(source, R.id.frg_farmer_directory_address_cb, "field 'address_cb'", CheckBox.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.fragment_farmer_directory_banner, "field 'mBanner'", Banner.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
        // For a view that is both stored and clicked, findRequiredView fetches it once, castView
        // checks its type for the field, and the same View object then gets the listener.
        view = Utils.findRequiredView(source, R.id.frg_tv_farmer_directory_join, "field 'tv_farmer_directory_join' and method 'onClick'");
        target.tv_farmer_directory_join = Utils.castView(view, R.id.frg_tv_farmer_directory_join, "field 'tv_farmer_directory_join'", TextView.class);
        frgTvFarmerDirectoryJoinView = view;
        // The listener ignores clicks until the main thread has run again after the last accepted
        // click. That gate is shared by all such listeners, so two fast taps, even on different
        // bound views, give a single onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.frg_farmer_directory_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.frg_farmer_directory_adderss_all_tv, "field 'adderss_all_tv' and method 'onClick'");
        target.adderss_all_tv = Utils.castView(view, R.id.frg_farmer_directory_adderss_all_tv, "field 'adderss_all_tv'", TextView.class);
        frgFarmerDirectoryAdderssAllTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.other_adderss_tv = Utils.findRequiredViewAsType(source, R.id.frg_farmer_directory_other_adderss_tv, "field 'other_adderss_tv'", TextView.class);
        target.look_other_adderss_tv = Utils.findRequiredViewAsType(source, R.id.frg_farmer_directory_look_other_adderss_tv, "field 'look_other_adderss_tv'", TextView.class);
        target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.frg_farmer_directory_maxview, "field 'mScreenLayout'", MaxHeightView.class);
        target.mScreenLv = Utils.findRequiredViewAsType(source, R.id.frg_farmer_directory_sereen_lv, "field 'mScreenLv'", ListView.class);
        // The mask is typed as a plain View, so castView accepts any view that has this id.
        view = Utils.findRequiredView(source, R.id.frg_farmer_directory_view_mask_bg, "field 'viewMaskBg' and method 'onClick'");
        target.viewMaskBg = Utils.castView(view, R.id.frg_farmer_directory_view_mask_bg, "field 'viewMaskBg'", View.class);
        frgFarmerDirectoryViewMaskBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.adderss_sereen_liner = Utils.findRequiredViewAsType(source, R.id.frg_farmer_directory_adderss_sereen_liner, "field 'adderss_sereen_liner'", LinearLayout.class);
        // Bound as MaterialBadgeTextView, so the layout must declare that class at
        // act_main_menu_badge or binding fails.
        target.act_main_menu_badge = Utils.findRequiredViewAsType(source, R.id.act_main_menu_badge, "field 'act_main_menu_badge'", MaterialBadgeTextView.class);
        // fl_message and the five views after it are bound only for their clicks; the fragment has
        // no field for any of them.
        view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
        flMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cb_frg_farmer_directory_coll, "method 'onClick'");
        cbFrgFarmerDirectoryCollView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_farmer_directory_other_adderss_liner, "method 'onClick'");
        frgFarmerDirectoryOtherAdderssLinerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_liner_farmer_directory_status, "method 'onClick'");
        frgLinerFarmerDirectoryStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_liner_farmer_directory_type, "method 'onClick'");
        frgLinerFarmerDirectoryTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_liner_farmer_directory_address, "method 'onClick'");
        frgLinerFarmerDirectoryAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FarmerDirectoryFragment target = this.target;
        // A second unbind() throws instead of passing silently, because the first call nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields drops its references to the view tree, so the views can be
        // collected while the fragment object is still alive.
        target.view_pulltorefreshlayout = null;
        target.status_cb = null;
        target.type_cb = null;
        target.address_cb = null;
        target.mBanner = null;
        target.nullLayout = null;
        target.tv_farmer_directory_join = null;
        target.tv_title = null;
        target.adderss_all_tv = null;
        target.other_adderss_tv = null;
        target.look_other_adderss_tv = null;
        target.mScreenLayout = null;
        target.mScreenLv = null;
        target.viewMaskBg = null;
        target.adderss_sereen_liner = null;
        target.act_main_menu_badge = null;

        // Removing each listener drops the anonymous listener and the fragment it captured, so
        // views that outlive the binding don't keep the fragment alive.
        frgTvFarmerDirectoryJoinView.setOnClickListener(null);
        frgTvFarmerDirectoryJoinView = null;
        frgFarmerDirectoryAdderssAllTvView.setOnClickListener(null);
        frgFarmerDirectoryAdderssAllTvView = null;
        frgFarmerDirectoryViewMaskBgView.setOnClickListener(null);
        frgFarmerDirectoryViewMaskBgView = null;
        flMessageView.setOnClickListener(null);
        flMessageView = null;
        cbFrgFarmerDirectoryCollView.setOnClickListener(null);
        cbFrgFarmerDirectoryCollView = null;
        frgFarmerDirectoryOtherAdderssLinerView.setOnClickListener(null);
        frgFarmerDirectoryOtherAdderssLinerView = null;
        frgLinerFarmerDirectoryStatusView.setOnClickListener(null);
        frgLinerFarmerDirectoryStatusView = null;
        frgLinerFarmerDirectoryTypeView.setOnClickListener(null);
        frgLinerFarmerDirectoryTypeView = null;
        frgLinerFarmerDirectoryAddressView.setOnClickListener(null);
        // After this the binding holds no references. Nothing binds this instance again, so
        // binding a new view needs a new instance.
        frgLinerFarmerDirectoryAddressView = null;
    }
}

/*
 * Connects the machine directory list tab's layout to MachineDirectoryFragment through
 * ButterKnife's Utils. The constructor finds each view by id under source and stores it in the
 * fragment's field. For the clickable views, it also installs a DebouncingOnClickListener that
 * forwards to the fragment's single onClick. Fifteen click views are kept in private fields of
 * this binder, because some have no fragment field and the rest lose theirs in unbind before their
 * listeners are removed. A second unbind throws, and after unbind the bound fields are null.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.utils.XMarqueeView;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;
import com.torvelio.base.widgets.MaxHeightView;
import com.youth.banner.Banner;

/**
 * Binds the machine directory list tab's views and click handler to the fragment; unbind()
 * undoes every assignment made in the constructor.
 */
public class MachineDirectoryFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null marks a binding already released.
     */
    private MachineDirectoryFragment target;

    /**
     * Each of these holds one clickable view so that unbind can detach its listener. This is
     * needed because the fragment either has no field for that view or has already lost it.
     */
    private View frgMachineDirectoryJoinBtnView;
    private View frgMachineDirectoryUpdateBtnView;
    private View frgMachineDirectoryRegisterBtnView;
    private View frgMachineDirectoryBnBtnView;
    private View frgMachineDirectoryViewMaskBgView;
    private View frgMachineDirectoryAdderssAllTvView;
    private View flMessageView;
    private View frgLinerMachineDirectoryAddressView;
    private View frgMachineDirectoryCollCbView;
    private View frgMachineDirectoryReleaseTvView;
    private View frgMachineDirectoryBrandLinerView;
    private View frgMachineDirectoryOtherAdderssLinerView;
    private View frgMachineDirectoryServiceLinerView;
    private View tvOperationVideoView;
    private View frgMachineDirectoryNewProductManageTvView;

    /**
     * Every lookup is required: a missing id, or a view of another type, throws at construction
     * with the quoted field description in the message. A layout that drops one of these ids
     * therefore fails as soon as the fragment binds.
     */
    public MachineDirectoryFragment_ViewBinding(final MachineDirectoryFragment target, View source) {
        this.target = target;

        // Reused for each clickable view in turn. Each listener captures target rather than this
        // variable, so reassigning it does not change earlier listeners.
        View view;
        // findRequiredViewAsType looks up the id under source and casts the result to the given
        // class in one step. The string names the field in the error if either step fails.
        target.title_rl = Utils.findRequiredViewAsType(source, R.id.machine_directory_title_rl, "field 'title_rl'", RelativeLayout.class);
        target.act_main_menu_badge = Utils.findRequiredViewAsType(source, R.id.act_main_menu_badge, "field 'act_main_menu_badge'", MaterialBadgeTextView.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_service_banner, "field 'mBanner'", Banner.class);
        target.mHomeAnnouncementMv = Utils.findRequiredViewAsType(source, R.id.mv_home_announcement, "field 'mHomeAnnouncementMv'", XMarqueeView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_title, "field 'tv_title'", TextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_location_tv, "field 'tv_location'", TextView.class);
        // The RecyclerView is found under the view_pulltorefreshlayout id, so the layout must give
        // that id to a RecyclerView or the cast fails.
        target.mMachineLv = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'mMachineLv'", RecyclerView.class);
        // Views that need both a field and a click listener are found untyped first, because the
        // raw View is also kept for the listener.
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_join_btn, "field 'join_tv' and method 'onClick'");
        // castView applies the Button type for the fragment field, while the plain View stays in
        // view for the next two steps.
        target.join_tv = Utils.castView(view, R.id.frg_machine_directory_join_btn, "field 'join_tv'", Button.class);
        // Saved here because unbind nulls join_tv before it detaches this listener.
        frgMachineDirectoryJoinBtnView = view;
        // The debouncing listener drops further clicks on any debounced view until the reset it
        // posts to the main thread runs, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All click views forward here with the clicked view, so the fragment's onClick
                // must tell them apart, for example by the view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_update_btn, "field 'updata_tv' and method 'onClick'");
        target.updata_tv = Utils.castView(view, R.id.frg_machine_directory_update_btn, "field 'updata_tv'", Button.class);
        frgMachineDirectoryUpdateBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_register_btn, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(view, R.id.frg_machine_directory_register_btn, "field 'tvRegister'", Button.class);
        frgMachineDirectoryRegisterBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_bn_btn, "field 'frg_machine_directory_bn_btn' and method 'onClick'");
        target.frg_machine_directory_bn_btn = Utils.castView(view, R.id.frg_machine_directory_bn_btn, "field 'frg_machine_directory_bn_btn'", Button.class);
        frgMachineDirectoryBnBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three filter check boxes get fields only; this binder sets no click listener on
        // them.
        target.service_cb = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_service_cb, "field 'service_cb'", CheckBox.class);
        target.brand_cb = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_brand_cb, "field 'brand_cb'", CheckBox.class);
        target.address_cb = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_address_cb, "field 'address_cb'", CheckBox.class);
        target.mMachineDirectoryTypeRv = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_type_rv, "field 'mMachineDirectoryTypeRv'", RecyclerView.class);
        target.mMachineBrandParentLv = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_brand_parent_lv, "field 'mMachineBrandParentLv'", ListView.class);
        target.mMachineBrandChildLv = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_brand_child_lv, "field 'mMachineBrandChildLv'", ListView.class);
        target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_maxview, "field 'mScreenLayout'", MaxHeightView.class);
        target.mMachineBrandLayout = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_brand_layout, "field 'mMachineBrandLayout'", LinearLayout.class);
        // The mask is bound as a plain View and also forwards its clicks to onClick.
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_view_mask_bg, "field 'viewMaskBg' and method 'onClick'");
        target.viewMaskBg = Utils.castView(view, R.id.frg_machine_directory_view_mask_bg, "field 'viewMaskBg'", View.class);
        frgMachineDirectoryViewMaskBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.adderss_sereen_liner = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_adderss_sereen_liner, "field 'adderss_sereen_liner'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_adderss_all_tv, "field 'adderss_all_tv' and method 'onClick'");
        target.adderss_all_tv = Utils.castView(view, R.id.frg_machine_directory_adderss_all_tv, "field 'adderss_all_tv'", TextView.class);
        frgMachineDirectoryAdderssAllTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two text views are bound as fields only, with no click listener here.
        target.other_adderss_tv = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_other_adderss_tv, "field 'other_adderss_tv'", TextView.class);
        target.look_other_adderss_tv = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_look_other_adderss_tv, "field 'look_other_adderss_tv'", TextView.class);
        // This view has no fragment field and is found only for its click, so the private field is
        // the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.fl_message, "method 'onClick'");
        flMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_liner_machine_directory_address, "method 'onClick'");
        frgLinerMachineDirectoryAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The collect check box is bound only as a click target. The fragment holds no field for
        // it, so its checked state cannot be reached through this binding.
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_coll_cb, "method 'onClick'");
        frgMachineDirectoryCollCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_release_tv, "method 'onClick'");
        frgMachineDirectoryReleaseTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The brand, other-address and service rows are click targets only; their lists and check
        // boxes are bound separately above.
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_brand_liner, "method 'onClick'");
        frgMachineDirectoryBrandLinerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_other_adderss_liner, "method 'onClick'");
        frgMachineDirectoryOtherAdderssLinerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_service_liner, "method 'onClick'");
        frgMachineDirectoryServiceLinerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The operation video view is found only for its click, like the message view above.
        view = Utils.findRequiredView(source, R.id.tv_operation_video, "method 'onClick'");
        tvOperationVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This is the last click view; the fifteen views saved in private fields match the fifteen
        // listener removals in unbind.
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_new_product_manage_tv, "method 'onClick'");
        frgMachineDirectoryNewProductManageTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called at most once. It drops the fragment's view references and every listener this
     * binder installed.
     */
    @Override
    public void unbind() {
        MachineDirectoryFragment target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared first, and the fragment is reached through the local copy for
        // the rest of the method.
        this.target = null;

        // All twenty-four fragment fields set by the constructor are nulled, so the fragment must
        // not use them after unbind.
        target.title_rl = null;
        target.act_main_menu_badge = null;
        target.mBanner = null;
        target.mHomeAnnouncementMv = null;
        target.tv_title = null;
        target.tv_location = null;
        target.mMachineLv = null;
        target.join_tv = null;
        target.updata_tv = null;
        target.tvRegister = null;
        target.frg_machine_directory_bn_btn = null;
        target.service_cb = null;
        target.brand_cb = null;
        target.address_cb = null;
        target.mMachineDirectoryTypeRv = null;
        target.mMachineBrandParentLv = null;
        target.mMachineBrandChildLv = null;
        target.mScreenLayout = null;
        target.mMachineBrandLayout = null;
        target.viewMaskBg = null;
        target.adderss_sereen_liner = null;
        target.adderss_all_tv = null;
        target.other_adderss_tv = null;
        target.look_other_adderss_tv = null;

        // Each listener captures the fragment, so removing it stops the view from keeping the
        // fragment reachable; the saved field is then dropped.
        frgMachineDirectoryJoinBtnView.setOnClickListener(null);
        frgMachineDirectoryJoinBtnView = null;
        frgMachineDirectoryUpdateBtnView.setOnClickListener(null);
        frgMachineDirectoryUpdateBtnView = null;
        frgMachineDirectoryRegisterBtnView.setOnClickListener(null);
        frgMachineDirectoryRegisterBtnView = null;
        frgMachineDirectoryBnBtnView.setOnClickListener(null);
        frgMachineDirectoryBnBtnView = null;
        frgMachineDirectoryViewMaskBgView.setOnClickListener(null);
        frgMachineDirectoryViewMaskBgView = null;
        frgMachineDirectoryAdderssAllTvView.setOnClickListener(null);
        frgMachineDirectoryAdderssAllTvView = null;
        flMessageView.setOnClickListener(null);
        flMessageView = null;
        frgLinerMachineDirectoryAddressView.setOnClickListener(null);
        frgLinerMachineDirectoryAddressView = null;
        frgMachineDirectoryCollCbView.setOnClickListener(null);
        frgMachineDirectoryCollCbView = null;
        frgMachineDirectoryReleaseTvView.setOnClickListener(null);
        frgMachineDirectoryReleaseTvView = null;
        frgMachineDirectoryBrandLinerView.setOnClickListener(null);
        frgMachineDirectoryBrandLinerView = null;
        frgMachineDirectoryOtherAdderssLinerView.setOnClickListener(null);
        frgMachineDirectoryOtherAdderssLinerView = null;
        frgMachineDirectoryServiceLinerView.setOnClickListener(null);
        frgMachineDirectoryServiceLinerView = null;
        tvOperationVideoView.setOnClickListener(null);
        tvOperationVideoView = null;
        frgMachineDirectoryNewProductManageTvView.setOnClickListener(null);
        frgMachineDirectoryNewProductManageTvView = null;
    }
}

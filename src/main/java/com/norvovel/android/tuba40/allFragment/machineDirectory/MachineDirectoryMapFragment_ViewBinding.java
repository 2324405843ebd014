/*
 * Connects a MachineDirectoryMapFragment to the views of its inflated layout and later disconnects
 * it. The constructor looks up each view by resource id under the source view and stores typed
 * references in the fragment's fields. It also attaches a debouncing click listener to sixteen
 * views, and every one of those listeners forwards to the fragment's single onClick(View). Views
 * that get a listener are also kept in this object's own fields, so unbind can detach those
 * listeners after it has nulled the fragment's fields. The constructor runs once after the layout
 * exists, and unbind may then be called exactly once.
 */
package com.norvovel.android.tuba40.allFragment.machineDirectory;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.torvelio.base.widgets.MaxHeightView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.utils.XMarqueeView;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;
import com.youth.banner.Banner;

/**
 * Implements Unbinder, so the fragment can keep this object as one handle and release every
 * binding through unbind().
 */
public class MachineDirectoryMapFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the bindings; unbind sets it to null and relies on that null to reject a
     * second call.
     */
    private MachineDirectoryMapFragment target;

    /**
     * Each of these sixteen fields holds a view that got a click listener, including views with no
     * matching fragment field, because unbind needs them to clear those listeners.
     */
    private View joinBtnView;
    private View updateBtnView;
    private View registerBtnView;
    private View maskBgView;
    private View addressAllView;
    private View bnBtnView;
    private View loadMoreView;
    private View deepseekView;
    private View newProductManageView;
    private View addressLinerView;
    private View otherAddressLinerView;
    private View serviceLinerView;
    private View brandLinerView;
    private View collCbView;
    private View releaseView;
    private View operationVideoView;

    /**
     * Every lookup is required: if the source tree lacks an id, or a view is not of the requested
     * class, the ButterKnife Utils calls throw an IllegalStateException quoting the description
     * string, so layout ids and fragment field types must change together.
     */
    public MachineDirectoryMapFragment_ViewBinding(final MachineDirectoryMapFragment target, View source) {
        this.target = target;

        // Scratch variable reused by every block that needs both a field and a listener; each
        // block overwrites it, so its listener must be attached before the next lookup.
        View view;
        target.title_rl = Utils.findRequiredViewAsType(source, R.id.machine_directory_title_rl, "field 'title_rl'", RelativeLayout.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_location_tv, "field 'tv_location'", TextView.class);
        target.act_main_menu_badge = Utils.findRequiredViewAsType(source, R.id.act_main_menu_badge, "field 'act_main_menu_badge'", MaterialBadgeTextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_title, "field 'tv_title'", TextView.class);
        target.map_num = Utils.findRequiredViewAsType(source, R.id.map_num, "field 'map_num'", TextView.class);
        // Views that need a listener are found untyped first, so the same View object can be cast
        // for the field, saved for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_join_btn, "field 'join_tv' and method 'onClick'");
        target.join_tv = Utils.castView(view, R.id.frg_machine_directory_join_btn, "field 'join_tv'", Button.class);
        joinBtnView = view;
        // DebouncingOnClickListener ignores clicks until a re-enable it posts to the main thread
        // has run, so a fast double tap reaches onClick once; the flag is shared by all such
        // listeners, so a second tap on any other bound view in that window is dropped too.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All sixteen listeners call the same target.onClick, so that method can only tell
                // the sources apart from v, such as its id; a new clickable view needs a case
                // there as well as a block here.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_update_btn, "field 'updata_tv' and method 'onClick'");
        target.updata_tv = Utils.castView(view, R.id.frg_machine_directory_update_btn, "field 'updata_tv'", Button.class);
        updateBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_register_btn, "field 'tvRegister' and method 'onClick'");
        target.tvRegister = Utils.castView(view, R.id.frg_machine_directory_register_btn, "field 'tvRegister'", Button.class);
        registerBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three filter checkboxes are bound as fields only; no listener is attached to them
        // here.
        target.address_cb = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_address_cb, "field 'address_cb'", CheckBox.class);
        target.service_cb = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_service_cb, "field 'service_cb'", CheckBox.class);
        target.brand_cb = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_brand_cb, "field 'brand_cb'", CheckBox.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_service_banner, "field 'mBanner'", Banner.class);
        target.mMachineLv = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'mMachineLv'", RecyclerView.class);
        target.mScreenLayout = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_maxview, "field 'mScreenLayout'", MaxHeightView.class);
        // The mask background is stored as a plain View with no cast, so any view class at this id
        // satisfies the binding.
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_view_mask_bg, "field 'viewMaskBg' and method 'onClick'");
        target.viewMaskBg = view;
        maskBgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.adderss_sereen_liner = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_adderss_sereen_liner, "field 'adderss_sereen_liner'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_adderss_all_tv, "field 'adderss_all_tv' and method 'onClick'");
        target.adderss_all_tv = Utils.castView(view, R.id.frg_machine_directory_adderss_all_tv, "field 'adderss_all_tv'", TextView.class);
        addressAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.other_adderss_tv = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_other_adderss_tv, "field 'other_adderss_tv'", TextView.class);
        target.look_other_adderss_tv = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_look_other_adderss_tv, "field 'look_other_adderss_tv'", TextView.class);
        target.mMachineDirectoryTypeRv = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_type_rv, "field 'mMachineDirectoryTypeRv'", RecyclerView.class);
        target.mMachineBrandLayout = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_brand_layout, "field 'mMachineBrandLayout'", LinearLayout.class);
        target.mMachineBrandParentLv = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_brand_parent_lv, "field 'mMachineBrandParentLv'", ListView.class);
        target.mMachineBrandChildLv = Utils.findRequiredViewAsType(source, R.id.frg_machine_directory_brand_child_lv, "field 'mMachineBrandChildLv'", ListView.class);
        target.mHomeAnnouncementMv = Utils.findRequiredViewAsType(source, R.id.mv_home_announcement, "field 'mHomeAnnouncementMv'", XMarqueeView.class);
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_bn_btn, "field 'bid_btn' and method 'onClick'");
        target.bid_btn = Utils.castView(view, R.id.frg_machine_directory_bn_btn, "field 'bid_btn'", Button.class);
        bnBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_load_more, "field 'bt_load_more' and method 'onClick'");
        target.bt_load_more = Utils.castView(view, R.id.bt_load_more, "field 'bt_load_more'", Button.class);
        loadMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The Baidu MapView is only bound here; this class makes none of its lifecycle calls.
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.iv_znj_lb = Utils.findRequiredViewAsType(source, R.id.iv_znj_lb, "field 'iv_znj_lb'", ImageView.class);
        target.iv_znj_zj = Utils.findRequiredViewAsType(source, R.id.iv_znj_zj, "field 'iv_znj_zj'", ImageView.class);
        target.tv_znj_lb = Utils.findRequiredViewAsType(source, R.id.tv_znj_lb, "field 'tv_znj_lb'", TextView.class);
        target.ll_znj_lb = Utils.findRequiredViewAsType(source, R.id.ll_znj_lb, "field 'll_znj_lb'", LinearLayout.class);
        target.ll_cb_znj_dt = Utils.findRequiredViewAsType(source, R.id.ll_cb_znj_dt, "field 'll_cb_znj_dt'", LinearLayout.class);
        target.ll_znj_dt = Utils.findRequiredViewAsType(source, R.id.ll_znj_dt, "field 'll_znj_dt'", LinearLayout.class);
        target.cb_znj_dt = Utils.findRequiredViewAsType(source, R.id.cb_znj_dt, "field 'cb_znj_dt'", CheckBox.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.llMarkMachineClick = Utils.findRequiredViewAsType(source, R.id.ll_mark_machine_click, "field 'llMarkMachineClick'", LinearLayoutCompat.class);
        // From here on the clickable views have no fragment field, as the description names only
        // method 'onClick'; the reference kept in this object is the only one the binding holds.
        view = Utils.findRequiredView(source, R.id.fl_deepseek, "method 'onClick'");
        deepseekView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_liner_machine_directory_address, "method 'onClick'");
        addressLinerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_other_adderss_liner, "method 'onClick'");
        otherAddressLinerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_service_liner, "method 'onClick'");
        serviceLinerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_brand_liner, "method 'onClick'");
        brandLinerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The collect checkbox gets a listener but no field, the reverse of the three filter
        // checkboxes above.
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_coll_cb, "method 'onClick'");
        collCbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_new_product_manage_tv, "method 'onClick'");
        newProductManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_machine_directory_release_tv, "method 'onClick'");
        releaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_operation_video, "method 'onClick'");
        operationVideoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Order matters: the target is cleared first so that a repeat call fails fast, then the
     * fragment's view fields are nulled, then each saved view drops its listener, which also
     * releases that anonymous listener's reference to the fragment.
     */
    @Override
    public void unbind() {
        MachineDirectoryMapFragment target = this.target;
        // A second call throws rather than doing nothing, which exposes a double unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these lets the old views be collected while the fragment instance itself stays
        // alive, for example when its view is destroyed and later recreated.
        target.title_rl = null;
        target.tv_location = null;
        target.act_main_menu_badge = null;
        target.tv_title = null;
        target.map_num = null;
        target.join_tv = null;
        target.updata_tv = null;
        target.tvRegister = null;
        target.address_cb = null;
        target.service_cb = null;
        target.brand_cb = null;
        target.mBanner = null;
        target.mMachineLv = null;
        target.mScreenLayout = null;
        target.viewMaskBg = null;
        target.adderss_sereen_liner = null;
        target.adderss_all_tv = null;
        target.other_adderss_tv = null;
        target.look_other_adderss_tv = null;
        target.mMachineDirectoryTypeRv = null;
        target.mMachineBrandLayout = null;
        target.mMachineBrandParentLv = null;
        target.mMachineBrandChildLv = null;
        target.mHomeAnnouncementMv = null;
        target.bid_btn = null;
        target.bt_load_more = null;
        target.mapView = null;
        target.iv_znj_lb = null;
        target.iv_znj_zj = null;
        target.tv_znj_lb = null;
        target.ll_znj_lb = null;
        target.ll_cb_znj_dt = null;
        target.ll_znj_dt = null;
        target.cb_znj_dt = null;
        target.mSmartRefreshLayout = null;
        target.llMarkMachineClick = null;

        // Each saved view is non-null here because the constructor either assigned it or threw, so
        // these calls need no null checks.
        joinBtnView.setOnClickListener(null);
        joinBtnView = null;
        updateBtnView.setOnClickListener(null);
        updateBtnView = null;
        registerBtnView.setOnClickListener(null);
        registerBtnView = null;
        maskBgView.setOnClickListener(null);
        maskBgView = null;
        addressAllView.setOnClickListener(null);
        addressAllView = null;
        bnBtnView.setOnClickListener(null);
        bnBtnView = null;
        loadMoreView.setOnClickListener(null);
        loadMoreView = null;
        deepseekView.setOnClickListener(null);
        deepseekView = null;
        addressLinerView.setOnClickListener(null);
        addressLinerView = null;
        otherAddressLinerView.setOnClickListener(null);
        otherAddressLinerView = null;
        serviceLinerView.setOnClickListener(null);
        serviceLinerView = null;
        brandLinerView.setOnClickListener(null);
        brandLinerView = null;
        collCbView.setOnClickListener(null);
        collCbView = null;
        newProductManageView.setOnClickListener(null);
        newProductManageView = null;
        releaseView.setOnClickListener(null);
        releaseView = null;
        operationVideoView.setOnClickListener(null);
        operationVideoView = null;
    }
}

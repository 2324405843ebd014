/*
 * Looks up each view of the farmer detail screen in a root view, stores it in the activity's
 * matching field, and wires listeners. Debounced clicks on eight views all go to target.onClick,
 * and the two do-not-disturb switches go to target.onCheckedChanged. Views that carry a listener
 * are also kept in private fields so unbind can detach them, including three that have no field on
 * the activity. The binding lives from construction until unbind, which may run once.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;
import com.torvelio.base.glide.CircleImageView;

/**
 * Binds the farmer detail screen's views, its click handler and its do-not-disturb switches
 * to the activity; unbind() undoes every assignment made in the constructor.
 */
public class FarmerDirectoryDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null here is how a second unbind is detected.
     */
    private FarmerDirectoryDetailsActivity target;

    /**
     * Kept apart from the activity's fields because unbind must remove listeners even from views
     * the activity never stores, and after it has nulled the activity's fields.
     */
    private View actFarmerDirectoryDetailsPhotographicTvView;
    private View farmerDetailsCallLayoutView;
    private View machineDetailsTalkTvView;
    private View farmerDetailsCropsEditView;
    private View farmerDetailsAddressEditView;
    private View farmerDetailsSchedulingSwitchMailView;
    private View farmerDetailsSchedulingSwitchPhoneView;
    private View farmerDetailsCollectLayoutView;
    private View tvFarmerDetailsMoreAlbumView;
    private View actFarmerDirectoryDetailsLookView;

    /**
     * Uses the window's decor view as the search root, so the activity's content must already be
     * set when this runs, or the required lookups fail.
     */
    public FarmerDirectoryDetailsActivity_ViewBinding(FarmerDirectoryDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FarmerDirectoryDetailsActivity_ViewBinding(final FarmerDirectoryDetailsActivity target, View source) {
        this.target = target;

        // Reused for each view that gets a listener: it is found once as a plain View, then cast
        // for the field and given its listener.
        View view;
        // findRequiredViewAsType finds and casts in one call; the quoted description only names
        // the field in the error raised when the id is missing or the type differs.
        target.farmer_album_list = Utils.findRequiredViewAsType(source, R.id.act_farmer_directory_details_farmer_album_lv, "field 'farmer_album_list'", ListViewForScrollView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.act_farmer_directory_details_name_tv, "field 'mNameTv'", TextView.class);
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.act_farmer_directory_details_head_img, "field 'mHeadIv'", CircleImageView.class);
        target.mCollectCbx = Utils.findRequiredViewAsType(source, R.id.faemer_details_collect_cbx_details_collect_cbx, "field 'mCollectCbx'", CheckBox.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_farmer_details_address, "field 'tv_address'", TextView.class);
        target.tv_crops = Utils.findRequiredViewAsType(source, R.id.tv_farmer_details_crops, "field 'tv_crops'", TextView.class);
        target.farmer_crops_lv = Utils.findRequiredViewAsType(source, R.id.act_farmer_directory_details_farmer_crops_lv, "field 'farmer_crops_lv'", ListViewForScrollView.class);
        // The field and the click handler share this one lookup; the description mentions both so
        // that a failure names each use.
        view = Utils.findRequiredView(source, R.id.act_farmer_directory_details_photographic_tv, "field 'photographic_tv' and method 'onClick'");
        target.photographic_tv = Utils.castView(view, R.id.act_farmer_directory_details_photographic_tv, "field 'photographic_tv'", TextView.class);
        actFarmerDirectoryDetailsPhotographicTvView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before calling doClick; every click
        // here reaches the same target.onClick, which has to tell the views apart itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // call_layout is cast to TextView, as its field type requires.
        view = Utils.findRequiredView(source, R.id.farmer_details_call_layout, "field 'call_layout' and method 'onClick'");
        target.call_layout = Utils.castView(view, R.id.farmer_details_call_layout, "field 'call_layout'", TextView.class);
        farmerDetailsCallLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.machine_details_talk_tv, "field 'talk_tv' and method 'onClick'");
        target.talk_tv = Utils.castView(view, R.id.machine_details_talk_tv, "field 'talk_tv'", TextView.class);
        machineDetailsTalkTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two layouts are only stored; no listener is set on them.
        target.mSwitchLayout = Utils.findRequiredViewAsType(source, R.id.farmer_details_scheduling_switch_layout, "field 'mSwitchLayout'", LinearLayout.class);
        target.mOptionLayout = Utils.findRequiredViewAsType(source, R.id.farmer_details_option_layout, "field 'mOptionLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.farmer_details_crops_edit, "field 'crops_edit' and method 'onClick'");
        target.crops_edit = Utils.castView(view, R.id.farmer_details_crops_edit, "field 'crops_edit'", TextView.class);
        farmerDetailsCropsEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.farmer_details_address_edit, "field 'address_edit' and method 'onClick'");
        target.address_edit = Utils.castView(view, R.id.farmer_details_address_edit, "field 'address_edit'", TextView.class);
        farmerDetailsAddressEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The address and crops section layouts are also stored without listeners.
        target.address_layout = Utils.findRequiredViewAsType(source, R.id.farmer_details_address_layout, "field 'address_layout'", LinearLayout.class);
        target.crops_layout = Utils.findRequiredViewAsType(source, R.id.farmer_details_crops_layout, "field 'crops_layout'", LinearLayout.class);
        // The switch is cast to CompoundButton to attach a checked-change listener, which Android
        // also calls when code changes the checked state, so target.onCheckedChanged sees
        // programmatic changes as well as taps.
        view = Utils.findRequiredView(source, R.id.farmer_details_scheduling_switch_mail, "field 'switch_mail' and method 'onCheckedChanged'");
        target.switch_mail = Utils.castView(view, R.id.farmer_details_scheduling_switch_mail, "field 'switch_mail'", SwitchButton.class);
        farmerDetailsSchedulingSwitchMailView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        // Same wiring as the mail switch; both report to one onCheckedChanged, which receives the
        // switch as its first argument.
        view = Utils.findRequiredView(source, R.id.farmer_details_scheduling_switch_phone, "field 'switch_phone' and method 'onCheckedChanged'");
        target.switch_phone = Utils.castView(view, R.id.farmer_details_scheduling_switch_phone, "field 'switch_phone'", SwitchButton.class);
        farmerDetailsSchedulingSwitchPhoneView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        // Click-only binding: the activity has no field for this view, so only the private field
        // below keeps it for unbind.
        view = Utils.findRequiredView(source, R.id.farmer_details_collect_layout, "method 'onClick'");
        farmerDetailsCollectLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Click-only, like the collect layout.
        view = Utils.findRequiredView(source, R.id.tv_farmer_details_more_album, "method 'onClick'");
        tvFarmerDetailsMoreAlbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_farmer_directory_details_look, "method 'onClick'");
        actFarmerDirectoryDetailsLookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local and the field cleared first, so a repeated call throws
        // here instead of failing later on the nulled fields.
        FarmerDirectoryDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's view fields drops its references to the views of this layout.
        target.farmer_album_list = null;
        target.mNameTv = null;
        target.mHeadIv = null;
        target.mCollectCbx = null;
        target.tv_address = null;
        target.tv_crops = null;
        target.farmer_crops_lv = null;
        target.photographic_tv = null;
        target.call_layout = null;
        target.talk_tv = null;
        target.mSwitchLayout = null;
        target.mOptionLayout = null;
        target.crops_edit = null;
        target.address_edit = null;
        target.address_layout = null;
        target.crops_layout = null;
        target.switch_mail = null;
        target.switch_phone = null;

        // Each listener captures the activity, so it is removed before the view reference is
        // dropped; otherwise a view that outlives this binding would keep the activity reachable.
        actFarmerDirectoryDetailsPhotographicTvView.setOnClickListener(null);
        actFarmerDirectoryDetailsPhotographicTvView = null;
        farmerDetailsCallLayoutView.setOnClickListener(null);
        farmerDetailsCallLayoutView = null;
        machineDetailsTalkTvView.setOnClickListener(null);
        machineDetailsTalkTvView = null;
        farmerDetailsCropsEditView.setOnClickListener(null);
        farmerDetailsCropsEditView = null;
        farmerDetailsAddressEditView.setOnClickListener(null);
        farmerDetailsAddressEditView = null;
        ((CompoundButton) farmerDetailsSchedulingSwitchMailView).setOnCheckedChangeListener(null);
        farmerDetailsSchedulingSwitchMailView = null;
        ((CompoundButton) farmerDetailsSchedulingSwitchPhoneView).setOnCheckedChangeListener(null);
        farmerDetailsSchedulingSwitchPhoneView = null;
        farmerDetailsCollectLayoutView.setOnClickListener(null);
        farmerDetailsCollectLayoutView = null;
        tvFarmerDetailsMoreAlbumView.setOnClickListener(null);
        tvFarmerDetailsMoreAlbumView = null;
        actFarmerDirectoryDetailsLookView.setOnClickListener(null);
        actFarmerDirectoryDetailsLookView = null;
    }
}

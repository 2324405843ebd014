/*
 * Wires the operator detail activity to its inflated layout. The constructor resolves each
 * required view by id into the activity's fields. Clicks from eight views go to
 * onViewClicked(View), and checked changes from five compound buttons go to
 * onCheckedChanged(CompoundButton, boolean). The binding keeps its own reference to every view
 * that received a listener, including five with no activity field, so unbind() can detach them.
 * The views must exist when the constructor runs, and unbind() works once: it nulls the activity's
 * view fields, then clears every listener.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;
import com.torvelio.base.glide.CircleImageView;

/**
 * Binds the machine operator detail screen's views, its click handler and its switches to the
 * activity; unbind() undoes every assignment made in the constructor.
 */
public class MachineDirectoryDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind(); a null here marks a finished unbind and
     * makes the next call throw.
     */
    private MachineDirectoryDetailsActivity target;

    /**
     * One reference per view that was given a listener. These are the handles unbind() uses to
     * clear listeners after the activity's own fields are already null.
     */
    private View machineDetailsCallLayoutView;
    private View machineDetailsDeleteTvView;
    private View machineDetailsAddTvView;
    private View machineDetailsFreeNowView;
    private View machineDetailsFreeTomView;
    private View machineDetailsFreeAftomView;
    private View machineDetailsSchedulingSwitchView;
    private View tvAddMultiMainView;
    /**
     * These five views are bound for events only: no activity field is assigned, so these fields
     * are their only references in the binding.
     */
    private View machineDetailsCollectLayoutView;
    private View tvRightView;
    private View tvOpenView;
    private View imgArrowView;
    private View machineDetailsLinerView;

    /**
     * Searches from the window's decor view, so setContentView must have run already; otherwise
     * the first required lookup throws IllegalStateException.
     */
    public MachineDirectoryDetailsActivity_ViewBinding(MachineDirectoryDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id missing under source, or any view of the wrong class, throws during construction.
     * Moving, removing or retyping a view in the layout therefore breaks binding immediately
     * rather than at first use.
     */
    public MachineDirectoryDetailsActivity_ViewBinding(final MachineDirectoryDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.machine_details_head_iv, "field 'mHeadIv'", CircleImageView.class);
        // The call layout is both a field and a click source: it is found once, cast to
        // LinearLayout for the field, and the same instance receives the listener.
        view = Utils.findRequiredView(source, R.id.machine_details_call_layout, "field 'llCall' and method 'onViewClicked'");
        target.llCall = Utils.castView(view, R.id.machine_details_call_layout, "field 'llCall'", LinearLayout.class);
        machineDetailsCallLayoutView = view;
        // The debouncing listener ignores a repeat click that arrives before it re-enables itself.
        // Every click source calls onViewClicked with the tapped view, so the activity must branch
        // on which view it got.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.machine_details_name_tv, "field 'mNameTv'", TextView.class);
        target.mJobTv = Utils.findRequiredViewAsType(source, R.id.machine_details_job_tv, "field 'mJobTv'", TextView.class);
        target.mAddressTv = Utils.findRequiredViewAsType(source, R.id.machine_details_address_tv, "field 'mAddressTv'", TextView.class);
        target.mMachineLv = Utils.findRequiredViewAsType(source, R.id.machine_details_lv, "field 'mMachineLv'", ListViewForScrollView.class);
        target.mOptionLayout = Utils.findRequiredViewAsType(source, R.id.machine_details_option_layout, "field 'mOptionLayout'", LinearLayout.class);
        // The collect checkbox is bound as a field only and gets no listener here; a click
        // listener is set on the view with id machine_details_collect_layout further down.
        target.mCollectCbx = Utils.findRequiredViewAsType(source, R.id.machine_details_collect_cbx, "field 'mCollectCbx'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.machine_details_delete_tv, "field 'mDeleteTv' and method 'onViewClicked'");
        target.mDeleteTv = Utils.castView(view, R.id.machine_details_delete_tv, "field 'mDeleteTv'", TextView.class);
        machineDetailsDeleteTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.machine_details_add_tv, "field 'mAddTv' and method 'onViewClicked'");
        target.mAddTv = Utils.castView(view, R.id.machine_details_add_tv, "field 'mAddTv'", TextView.class);
        machineDetailsAddTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.machine_details_set = Utils.findRequiredViewAsType(source, R.id.machine_details_set, "field 'machine_details_set'", LinearLayout.class);
        // Each switch is cast to SwitchButton for the field and to CompoundButton for the
        // listener, so the widget must be both, or one of the casts throws.
        view = Utils.findRequiredView(source, R.id.machine_details_free_now, "field 'free_now' and method 'onCheckedChanged'");
        target.free_now = Utils.castView(view, R.id.machine_details_free_now, "field 'free_now'", SwitchButton.class);
        machineDetailsFreeNowView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                // All toggle sources share this method and pass the button and its new state. For
                // example, switching free_tom on calls onCheckedChanged(free_tom, true), and the
                // activity must check which button changed.
                target.onCheckedChanged(p0, p1);
            }
        });
        target.now_machine = Utils.findRequiredViewAsType(source, R.id.machine_details_free_now_machine, "field 'now_machine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.machine_details_free_tom, "field 'free_tom' and method 'onCheckedChanged'");
        target.free_tom = Utils.castView(view, R.id.machine_details_free_tom, "field 'free_tom'", SwitchButton.class);
        machineDetailsFreeTomView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        target.tom_machine = Utils.findRequiredViewAsType(source, R.id.machine_details_free_tom_machine, "field 'tom_machine'", TextView.class);
        view = Utils.findRequiredView(source, R.id.machine_details_free_aftom, "field 'free_aftom' and method 'onCheckedChanged'");
        target.free_aftom = Utils.castView(view, R.id.machine_details_free_aftom, "field 'free_aftom'", SwitchButton.class);
        machineDetailsFreeAftomView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        target.aftom_machine = Utils.findRequiredViewAsType(source, R.id.machine_details_free_aftom_machine, "field 'aftom_machine'", TextView.class);
        // The scheduling switch feeds the same onCheckedChanged as the three free-time switches
        // above.
        view = Utils.findRequiredView(source, R.id.machine_details_scheduling_switch, "field 'scheduling_switch_bt' and method 'onCheckedChanged'");
        target.scheduling_switch_bt = Utils.castView(view, R.id.machine_details_scheduling_switch, "field 'scheduling_switch_bt'", SwitchButton.class);
        machineDetailsSchedulingSwitchView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
        target.rv_multi_main = Utils.findRequiredViewAsType(source, R.id.rv_multi_main, "field 'rv_multi_main'", ListViewForScrollView.class);
        // This view is both an activity field and a click source, handled by the same
        // onViewClicked as the other taps.
        view = Utils.findRequiredView(source, R.id.tv_add_multi_main, "field 'tv_add_multi_main' and method 'onViewClicked'");
        target.tv_add_multi_main = Utils.castView(view, R.id.tv_add_multi_main, "field 'tv_add_multi_main'", TextView.class);
        tvAddMultiMainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.identity_status_tv = Utils.findRequiredViewAsType(source, R.id.machine_details_identity_status_tv, "field 'identity_status_tv'", TextView.class);
        target.identity_switch_tv = Utils.findRequiredViewAsType(source, R.id.machine_details_identity_switch_tv, "field 'identity_switch_tv'", TextView.class);
        target.identity_liner = Utils.findRequiredViewAsType(source, R.id.machine_details_identity_liner, "field 'identity_liner'", LinearLayout.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.machine_details_time_tv, "field 'time_tv'", TextView.class);
        // sbNoCall is a SwitchButton bound without a checked-change listener, so its toggles do
        // not reach onCheckedChanged through this binding.
        target.sbNoCall = Utils.findRequiredViewAsType(source, R.id.sb_phone_no_call, "field 'sbNoCall'", SwitchButton.class);
        target.tv_work_object = Utils.findRequiredViewAsType(source, R.id.tv_work_object, "field 'tv_work_object'", TextView.class);
        target.cons_work_object = Utils.findRequiredViewAsType(source, R.id.cons_work_object, "field 'cons_work_object'", ConstraintLayout.class);
        target.tv_work_object_prompt = Utils.findRequiredViewAsType(source, R.id.tv_work_object_prompt, "field 'tv_work_object_prompt'", TextView.class);
        // From here on, each description names only the method: these views are bound for events
        // and assign no activity field.
        view = Utils.findRequiredView(source, R.id.machine_details_collect_layout, "method 'onViewClicked'");
        machineDetailsCollectLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        tvRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_open, "method 'onViewClicked'");
        tvOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_arrow, "method 'onViewClicked'");
        imgArrowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Unlike the click-only views just above, this view gets a checked-change listener, so at
        // runtime it must be a CompoundButton or this cast throws ClassCastException.
        view = Utils.findRequiredView(source, R.id.machine_details_liner, "method 'onCheckedChanged'");
        machineDetailsLinerView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onCheckedChanged(p0, p1);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and clearing target first makes a second unbind() fail fast instead of touching
        // the already-cleared view references.
        MachineDirectoryDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All 28 view fields assigned in the constructor are nulled so the activity holds no view
        // after unbinding. A field added to the constructor needs a matching line here.
        target.mHeadIv = null;
        target.llCall = null;
        target.mNameTv = null;
        target.mJobTv = null;
        target.mAddressTv = null;
        target.mMachineLv = null;
        target.mOptionLayout = null;
        target.mCollectCbx = null;
        target.mDeleteTv = null;
        target.mAddTv = null;
        target.machine_details_set = null;
        target.free_now = null;
        target.now_machine = null;
        target.free_tom = null;
        target.tom_machine = null;
        target.free_aftom = null;
        target.aftom_machine = null;
        target.scheduling_switch_bt = null;
        target.rv_multi_main = null;
        target.tv_add_multi_main = null;
        target.identity_status_tv = null;
        target.identity_switch_tv = null;
        target.identity_liner = null;
        target.time_tv = null;
        target.sbNoCall = null;
        target.tv_work_object = null;
        target.cons_work_object = null;
        target.tv_work_object_prompt = null;

        // Each anonymous listener captures the activity, so every one is detached before the
        // reference is dropped. Click sources are cleared with setOnClickListener(null). Toggle
        // sources are cleared through the same CompoundButton cast used to attach them, because
        // setOnClickListener would leave their checked-change listener in place.
        machineDetailsCallLayoutView.setOnClickListener(null);
        machineDetailsCallLayoutView = null;
        machineDetailsDeleteTvView.setOnClickListener(null);
        machineDetailsDeleteTvView = null;
        machineDetailsAddTvView.setOnClickListener(null);
        machineDetailsAddTvView = null;
        ((CompoundButton) machineDetailsFreeNowView).setOnCheckedChangeListener(null);
        machineDetailsFreeNowView = null;
        ((CompoundButton) machineDetailsFreeTomView).setOnCheckedChangeListener(null);
        machineDetailsFreeTomView = null;
        ((CompoundButton) machineDetailsFreeAftomView).setOnCheckedChangeListener(null);
        machineDetailsFreeAftomView = null;
        ((CompoundButton) machineDetailsSchedulingSwitchView).setOnCheckedChangeListener(null);
        machineDetailsSchedulingSwitchView = null;
        tvAddMultiMainView.setOnClickListener(null);
        tvAddMultiMainView = null;
        machineDetailsCollectLayoutView.setOnClickListener(null);
        machineDetailsCollectLayoutView = null;
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        tvOpenView.setOnClickListener(null);
        tvOpenView = null;
        imgArrowView.setOnClickListener(null);
        imgArrowView = null;
        ((CompoundButton) machineDetailsLinerView).setOnCheckedChangeListener(null);
        machineDetailsLinerView = null;
    }
}

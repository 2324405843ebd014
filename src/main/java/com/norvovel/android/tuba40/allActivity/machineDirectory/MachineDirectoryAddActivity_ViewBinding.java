/*
 * Wires the add-machine activity to its inflated layout. The constructor looks up each required
 * view by id and stores it in the activity's fields. Clicks from the address, type, moths, brand,
 * model and submit views all go to the activity's single onClick(View). The binding keeps its own
 * reference to those six clickable views, so unbind() can detach their listeners after nulling the
 * activity's fields. The views must already exist when the constructor runs, and unbind() works
 * once per instance; a second call throws.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;
import com.torvelio.base.widgets.ScrollGridView;

/**
 * Binds the add-machine screen's views and click handler to the activity; unbind() undoes every
 * assignment made in the constructor.
 */
public class MachineDirectoryAddActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind(), then null; that null is how a repeated unbind() is
     * detected.
     */
    private MachineDirectoryAddActivity target;

    /**
     * Clickable views are kept here apart from the activity's fields so unbind() can still reach
     * them to remove listeners; the submit view has no activity field, so its field here is the
     * binding's only reference to it.
     */
    private View actMachineDiretoryRegisterAddressTvView;
    private View actMachineDiretoryTypeTvView;
    private View actMachineDiretoryMothsTvView;
    private View actMachineDiretoryBrandTvView;
    private View actMachineDiretoryModelTvView;
    private View actMachineDiretoryAddSubmitView;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set;
     * otherwise the first required lookup fails with IllegalStateException.
     */
    public MachineDirectoryAddActivity_ViewBinding(MachineDirectoryAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is absent under source, and each typed lookup throws
     * if the view has another class. A layout change that drops or retypes one of these views
     * therefore fails here, at bind time, rather than later in use.
     */
    public MachineDirectoryAddActivity_ViewBinding(final MachineDirectoryAddActivity target, View source) {
        this.target = target;

        View view;
        target.mNamePhoneLayout = Utils.findRequiredViewAsType(source, R.id.name_phone_layout, "field 'mNamePhoneLayout'", LinearLayout.class);
        target.name_ed = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_name_ed, "field 'name_ed'", EditText.class);
        target.phone_ed = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_phone_ed, "field 'phone_ed'", EditText.class);
        target.address_machine_liner = Utils.findRequiredViewAsType(source, R.id.select_address_machine_liner, "field 'address_machine_liner'", LinearLayout.class);
        // A clickable view is found once as a plain View, cast for the activity field, stored
        // locally and given the listener, so the field and the listener always refer to the same
        // instance.
        view = Utils.findRequiredView(source, R.id.act_machine_diretory_register_address_tv, "field 'address_tv' and method 'onClick'");
        target.address_tv = Utils.castView(view, R.id.act_machine_diretory_register_address_tv, "field 'address_tv'", TextView.class);
        actMachineDiretoryRegisterAddressTvView = view;
        // The debouncing listener ignores a repeat click that arrives before it re-enables itself,
        // so a quick double tap reaches onClick once. Every source calls the same method with the
        // clicked view, and the activity must tell the sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_machine_diretory_type_tv, "field 'type_tv' and method 'onClick'");
        target.type_tv = Utils.castView(view, R.id.act_machine_diretory_type_tv, "field 'type_tv'", TextView.class);
        actMachineDiretoryTypeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.equipment_id_et = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_equipment_id_et, "field 'equipment_id_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_machine_diretory_moths_tv, "field 'moths_tv' and method 'onClick'");
        target.moths_tv = Utils.castView(view, R.id.act_machine_diretory_moths_tv, "field 'moths_tv'", TextView.class);
        actMachineDiretoryMothsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.act_machine_diretory_brand_tv, "field 'brand_tv' and method 'onClick'");
        target.brand_tv = Utils.castView(view, R.id.act_machine_diretory_brand_tv, "field 'brand_tv'", TextView.class);
        actMachineDiretoryBrandTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.plate_tv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_platenumber_tv, "field 'plate_tv'", EditText.class);
        target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_machine_diretory_model_tv, "field 'model_tv' and method 'onClick'");
        target.model_tv = Utils.castView(view, R.id.act_machine_diretory_model_tv, "field 'model_tv'", TextView.class);
        actMachineDiretoryModelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.machineGv = Utils.findRequiredViewAsType(source, R.id.act_machine_diretory_add_view_gv, "field 'machineGv'", ScrollGridView.class);
        target.mMachineLv = Utils.findRequiredViewAsType(source, R.id.machine_details_lv, "field 'mMachineLv'", ListViewForScrollView.class);
        // Submit is bound only for its click; no activity field is assigned for it.
        view = Utils.findRequiredView(source, R.id.act_machine_diretory_add_submit, "method 'onClick'");
        actMachineDiretoryAddSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reading and clearing target before anything else makes a second call fail fast instead
        // of nulling fields again and calling setOnClickListener on the already-nulled view
        // references.
        MachineDirectoryAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNamePhoneLayout = null;
        target.name_ed = null;
        target.phone_ed = null;
        target.address_machine_liner = null;
        target.address_tv = null;
        target.type_tv = null;
        target.equipment_id_et = null;
        target.moths_tv = null;
        target.brand_tv = null;
        target.plate_tv = null;
        target.et_remark = null;
        target.model_tv = null;
        target.machineGv = null;
        target.mMachineLv = null;

        // Each anonymous listener captures the activity, so leaving one attached would keep the
        // activity reachable through any view that outlives it.
        actMachineDiretoryRegisterAddressTvView.setOnClickListener(null);
        actMachineDiretoryRegisterAddressTvView = null;
        actMachineDiretoryTypeTvView.setOnClickListener(null);
        actMachineDiretoryTypeTvView = null;
        actMachineDiretoryMothsTvView.setOnClickListener(null);
        actMachineDiretoryMothsTvView = null;
        actMachineDiretoryBrandTvView.setOnClickListener(null);
        actMachineDiretoryBrandTvView = null;
        actMachineDiretoryModelTvView.setOnClickListener(null);
        actMachineDiretoryModelTvView = null;
        actMachineDiretoryAddSubmitView.setOnClickListener(null);
        actMachineDiretoryAddSubmitView = null;
    }
}

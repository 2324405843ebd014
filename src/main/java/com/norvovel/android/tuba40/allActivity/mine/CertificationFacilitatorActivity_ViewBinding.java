/*
 * Finds the six views the certification screen uses and stores them on the activity, wiring the
 * submit button and two LinearLayout rows to the activity's onViewClicked. The two labels and the
 * name edit box are plain lookups with no listener. The three clickable views are also kept here
 * so unbind can detach their listeners after the activity's fields are cleared; a second unbind
 * throws.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views of CertificationFacilitatorActivity and routes its clicks to the handler.
 */
public class CertificationFacilitatorActivity_ViewBinding implements Unbinder {
    private CertificationFacilitatorActivity target;

    /**
     * Held apart from the activity's fields because unbind nulls those first and still needs the
     * views to clear their listeners.
     */
    private View view_submit_tv;
    private View view_farmers_machine_lr_njfw;
    private View view_farmers_machine_rg_rgfw;

    public CertificationFacilitatorActivity_ViewBinding(CertificationFacilitatorActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public CertificationFacilitatorActivity_ViewBinding(final CertificationFacilitatorActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted field name when the id is absent from the
        // layout or the view is not of the given type.
        target.farmersMachineTvNjfw = Utils.findRequiredViewAsType(source, R.id.farmers_machine_tv_njfw, "field 'farmersMachineTvNjfw'", TextView.class);
        target.certificationFacilitatorNameEdit = Utils.findRequiredViewAsType(source, R.id.certification_facilitator_name_edit, "field 'certificationFacilitatorNameEdit'", EditText.class);
        target.farmersMachineTvRgfw = Utils.findRequiredViewAsType(source, R.id.farmers_machine_tv_rgfw, "field 'farmersMachineTvRgfw'", TextView.class);
        view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submit_tv' and method 'onViewClicked'");
        target.submit_tv = Utils.castView(view, R.id.submit_tv, "field 'submit_tv'", TextView.class);
        view_submit_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view hands itself to onViewClicked, which is how that one method
                // can tell the three apart.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.farmers_machine_lr_njfw, "field 'farmersMachineLrNjfw' and method 'onViewClicked'");
        target.farmersMachineLrNjfw = Utils.castView(view, R.id.farmers_machine_lr_njfw, "field 'farmersMachineLrNjfw'", LinearLayout.class);
        view_farmers_machine_lr_njfw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.farmers_machine_rg_rgfw, "field 'farmersMachineRgRgfw' and method 'onViewClicked'");
        // The cast type is LinearLayout, so the activity's field must be declared as LinearLayout
        // or a supertype of it.
        target.farmersMachineRgRgfw = Utils.castView(view, R.id.farmers_machine_rg_rgfw, "field 'farmersMachineRgRgfw'", LinearLayout.class);
        view_farmers_machine_rg_rgfw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CertificationFacilitatorActivity target = this.target;
        // Clearing target before the rest makes a repeated unbind throw rather than run twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.farmersMachineTvNjfw = null;
        target.farmersMachineRgRgfw = null;
        target.certificationFacilitatorNameEdit = null;
        target.farmersMachineLrNjfw = null;
        target.farmersMachineTvRgfw = null;
        target.submit_tv = null;

        view_submit_tv.setOnClickListener(null);
        view_submit_tv = null;
        view_farmers_machine_lr_njfw.setOnClickListener(null);
        view_farmers_machine_lr_njfw = null;
        view_farmers_machine_rg_rgfw.setOnClickListener(null);
        view_farmers_machine_rg_rgfw = null;
    }
}

/*
 * Connects InstallmentActivity's bound fields and its onClick handler to the views of its layout,
 * and disconnects them again in unbind. The constructor looks up each view by id under the source
 * view and assigns it to the matching activity field. For the three date fields and the submit
 * button it also installs a DebouncingOnClickListener that forwards to target.onClick. The four
 * clickable views are kept in fields so unbind can remove their listeners. unbind works once; a
 * second call finds target null and throws.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class InstallmentActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; null marks bindings that were already cleared.
     */
    private InstallmentActivity target;

    /**
     * Kept only so unbind can detach the click listener from the same view it was set on.
     */
    private View view7f08015e;
    private View view7f080165;
    private View view7f080163;
    private View view7f080161;

    public InstallmentActivity_ViewBinding(InstallmentActivity target) {
        // Uses the activity window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public InstallmentActivity_ViewBinding(final InstallmentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails rather than returning null when the id is absent; the description
        // text names the field and method for that error.
        view = Utils.findRequiredView(source, R.id.act_installment_one_time, "field 'act_installment_one_time' and method 'onClick'");
        target.act_installment_one_time = Utils.castView(view, R.id.act_installment_one_time, "field 'act_installment_one_time'", TextView.class);
        view7f08015e = view;
        // Each click passes through doClick, which hands the view to the activity's onClick, where
        // the view id selects the case.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.act_installment_one_percent = Utils.findRequiredViewAsType(source, R.id.act_installment_one_percent, "field 'act_installment_one_percent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_installment_two_time, "field 'act_installment_two_time' and method 'onClick'");
        target.act_installment_two_time = Utils.castView(view, R.id.act_installment_two_time, "field 'act_installment_two_time'", TextView.class);
        view7f080165 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.act_installment_two_percent = Utils.findRequiredViewAsType(source, R.id.act_installment_two_percent, "field 'act_installment_two_percent'", EditText.class);
        view = Utils.findRequiredView(source, R.id.act_installment_three_time, "field 'act_installment_three_time' and method 'onClick'");
        target.act_installment_three_time = Utils.castView(view, R.id.act_installment_three_time, "field 'act_installment_three_time'", TextView.class);
        view7f080163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.act_installment_three_percent = Utils.findRequiredViewAsType(source, R.id.act_installment_three_percent, "field 'act_installment_three_percent'", EditText.class);
        target.act_installment_periods = Utils.findRequiredViewAsType(source, R.id.act_installment_periods, "field 'act_installment_periods'", TextView.class);
        target.act_installment_percent = Utils.findRequiredViewAsType(source, R.id.act_installment_percent, "field 'act_installment_percent'", TextView.class);
        // The submit button has no field in the activity, so it is looked up only to attach the
        // click handler.
        view = Utils.findRequiredView(source, R.id.act_installment_submit, "method 'onClick'");
        view7f080161 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        InstallmentActivity target = this.target;
        // Prevents a second unbind from running on already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.act_installment_one_time = null;
        target.act_installment_one_percent = null;
        target.act_installment_two_time = null;
        target.act_installment_two_percent = null;
        target.act_installment_three_time = null;
        target.act_installment_three_percent = null;
        target.act_installment_periods = null;
        target.act_installment_percent = null;

        // Listeners are removed before the references are dropped, so these views stop calling
        // into the activity.
        view7f08015e.setOnClickListener(null);
        view7f08015e = null;
        view7f080165.setOnClickListener(null);
        view7f080165 = null;
        view7f080163.setOnClickListener(null);
        view7f080163 = null;
        view7f080161.setOnClickListener(null);
        view7f080161 = null;
    }
}

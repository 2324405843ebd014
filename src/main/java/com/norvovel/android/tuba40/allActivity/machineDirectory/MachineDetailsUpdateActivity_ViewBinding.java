/*
 * Connects four views to MachineDetailsUpdateActivity.onViewClicked: confirm, subtract, add and
 * the work-type selector row. Each is found in the given root view and given a debouncing click
 * listener that forwards the clicked view. unbind clears the target and all four listeners, and it
 * can run only once.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class MachineDetailsUpdateActivity_ViewBinding implements Unbinder {
    private MachineDetailsUpdateActivity target;
    private View viewBtnConfirm;
    private View viewTvSubtract;
    private View viewTvAdd;
    private View viewSelectWorkPaidTypes;

    /**
     * Uses the activity's decor view as the root, so the views are looked up across its whole
     * window.
     */
    public MachineDetailsUpdateActivity_ViewBinding(MachineDetailsUpdateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MachineDetailsUpdateActivity_ViewBinding(MachineDetailsUpdateActivity target, View source) {
        this.target = target;

        // A required view: findRequiredView fails if the layout lacks this id. The text names the
        // method for that error.
        viewBtnConfirm = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, which helps stop a double-submitted order.
        viewBtnConfirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewTvSubtract = Utils.findRequiredView(source, R.id.tv_subtract, "method 'onViewClicked'");
        viewTvSubtract.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewTvAdd = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        viewTvAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        viewSelectWorkPaidTypes = Utils.findRequiredView(source, R.id.ll_select_work_paid_types, "method 'onViewClicked'");
        viewSelectWorkPaidTypes.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Listeners are removed before the views are dropped, so a later click no longer reaches
        // the released activity.
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;
        viewTvSubtract.setOnClickListener(null);
        viewTvSubtract = null;
        viewTvAdd.setOnClickListener(null);
        viewTvAdd = null;
        viewSelectWorkPaidTypes.setOnClickListener(null);
        viewSelectWorkPaidTypes = null;
    }
}

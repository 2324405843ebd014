/*
 * Wires nine clickable views in the activity's layout to the activity's single onClick handler,
 * each through a DebouncingOnClickListener, and keeps a field per view so unbind can detach the
 * listeners later. The one-argument constructor searches under the window's decor view, while the
 * two-argument one accepts any root view. A binding is built once and unbound at most once,
 * because a second unbind throws.
 */
package com.norvovel.android.tuba40.allActivity.strippingleaves;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class StrippingLeavesRecordActivity_ViewBinding implements Unbinder {
    private StrippingLeavesRecordActivity target;

    /**
     * Searching the decor view only finds the ids once the activity's content view has been set,
     * so this must run after setContentView.
     */
    public StrippingLeavesRecordActivity_ViewBinding(StrippingLeavesRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each findRequiredView call fails if its id is missing under source, and the string names the
     * binding that needed it for that failure message; the view is stored in its field before the
     * listener is set so unbind can reach it.
     */
    public StrippingLeavesRecordActivity_ViewBinding(final StrippingLeavesRecordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_start_time, "method 'onClick'");
        startTimeView = view;
        // The debouncing listener drops rapid repeat clicks, so a fast double tap triggers onClick
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners forward to the same target.onClick, so the activity has to
                // tell the views apart by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "method 'onClick'");
        endTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_posture_1, "method 'onClick'");
        posture1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_posture_2, "method 'onClick'");
        posture2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdxs, "method 'onClick'");
        bdxsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bdwz, "method 'onClick'");
        bdwzView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_display_reset, "method 'onClick'");
        displayResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_button, "method 'onClick'");
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_refresh_result, "method 'onClick'");
        refreshResultView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target marks a binding that has already been cleared, which is why target is
        // cleared before the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        // Removing each listener drops the anonymous listener that holds target, and nulling the
        // field releases the view itself; this runs for all nine views.
        startTimeView.setOnClickListener(null);
        startTimeView = null;
        endTimeView.setOnClickListener(null);
        endTimeView = null;
        posture1View.setOnClickListener(null);
        posture1View = null;
        posture2View.setOnClickListener(null);
        posture2View = null;
        bdxsView.setOnClickListener(null);
        bdxsView = null;
        bdwzView.setOnClickListener(null);
        bdwzView = null;
        displayResetView.setOnClickListener(null);
        displayResetView = null;
        buttonView.setOnClickListener(null);
        buttonView = null;
        refreshResultView.setOnClickListener(null);
        refreshResultView = null;
    }

    /**
     * Each field is assigned in the constructor and set back to null in unbind.
     */
    private View startTimeView;
    private View endTimeView;
    private View posture1View;
    private View posture2View;
    private View bdxsView;
    private View bdwzView;
    private View displayResetView;
    private View buttonView;
    private View refreshResultView;
}

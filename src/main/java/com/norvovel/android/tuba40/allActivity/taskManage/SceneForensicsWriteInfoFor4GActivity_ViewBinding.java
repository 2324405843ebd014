/*
 * Binds sixteen views of SceneForensicsWriteInfoFor4GActivity to its onClick handler using
 * ButterKnife, and undoes the binding on request. The constructor looks up each view by id in the
 * given root, stores it in a field and installs a DebouncingOnClickListener that forwards the
 * clicked view to target.onClick. The activity therefore has to tell the views apart by the view
 * it receives. unbind() clears the target and every listener and field, and may be called only
 * once per binding.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SceneForensicsWriteInfoFor4GActivity_ViewBinding implements Unbinder {
    /**
     * Held only so the binding can reach the activity; unbind() sets it to null, which also marks
     * the binding as spent.
     */
    private SceneForensicsWriteInfoFor4GActivity target;

    /**
     * Each of these sixteen fields keeps one bound view so unbind() can remove its click listener
     * without looking the view up again.
     */
    private View view7f080f2b;
    private View view7f080f4b;
    private View view7f080fb2;
    private View view7f080f5f;
    private View view7f081043;
    private View view7f080f42;
    private View view7f080fc9;
    private View view7f080f47;
    private View view7f080672;
    private View view7f08066b;
    private View view7f081055;
    private View view7f080f7f;
    private View view7f081017;
    private View view7f081056;
    private View view7f080f45;
    private View view7f080a83;

    /**
     * Uses the window's decor view as the lookup root, so it has to run after the activity has set
     * its content view; otherwise the required views are not found and construction fails.
     */
    public SceneForensicsWriteInfoFor4GActivity_ViewBinding(SceneForensicsWriteInfoFor4GActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in a fixed order and stop at the first missing id, because findRequiredView
     * throws instead of returning null; the description string names the bound method in that
     * exception's message.
     */
    public SceneForensicsWriteInfoFor4GActivity_ViewBinding(final SceneForensicsWriteInfoFor4GActivity target, View source) {
        this.target = target;

        View view;
        // Every lookup reuses the local variable view, so the field assignment must come before
        // the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.tv_address, "method 'onClick'");
        view7f080f2b = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
        // fast double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, which is how the shared onClick handler learns
                // which of the sixteen views fired.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
        view7f080f4b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_machinery, "method 'onClick'");
        view7f080fb2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_device, "method 'onClick'");
        view7f080f5f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_village, "method 'onClick'");
        view7f081043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancel_selection, "method 'onClick'");
        view7f080f42 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_offline_work, "method 'onClick'");
        view7f080fc9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_service_team, "method 'onClick'");
        view7f080f47 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The et_ ids are bound for clicks the same way as the tv_ and ll_ ids, so tapping these
        // views also reaches onClick.
        view = Utils.findRequiredView(source, R.id.et_worker_privacy_name, "method 'onClick'");
        view7f080672 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_principal_name, "method 'onClick'");
        view7f08066b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_worker_name_hint, "method 'onClick'");
        view7f081055 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_farmer_name_hint, "method 'onClick'");
        view7f080f7f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_station_name_hint, "method 'onClick'");
        view7f081017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_worker_phone_hint, "method 'onClick'");
        view7f081056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_multi_main, "method 'onClick'");
        view7f080f45 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Last binding: if any earlier id is missing, this listener is never set because the
        // constructor has already thrown.
        view = Utils.findRequiredView(source, R.id.ll_calculation_upload, "method 'onClick'");
        view7f080a83 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind() call finds target already null and throws, so callers must unbind
        // exactly once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The listeners capture the constructor's target parameter, not this field, so clearing
        // the field alone would not release the activity; detaching each listener below is what
        // breaks that link.
        target = null;

        view7f080f2b.setOnClickListener(null);
        view7f080f2b = null;
        view7f080f4b.setOnClickListener(null);
        view7f080f4b = null;
        view7f080fb2.setOnClickListener(null);
        view7f080fb2 = null;
        view7f080f5f.setOnClickListener(null);
        view7f080f5f = null;
        view7f081043.setOnClickListener(null);
        view7f081043 = null;
        view7f080f42.setOnClickListener(null);
        view7f080f42 = null;
        view7f080fc9.setOnClickListener(null);
        view7f080fc9 = null;
        view7f080f47.setOnClickListener(null);
        view7f080f47 = null;
        view7f080672.setOnClickListener(null);
        view7f080672 = null;
        view7f08066b.setOnClickListener(null);
        view7f08066b = null;
        view7f081055.setOnClickListener(null);
        view7f081055 = null;
        view7f080f7f.setOnClickListener(null);
        view7f080f7f = null;
        view7f081017.setOnClickListener(null);
        view7f081017 = null;
        view7f081056.setOnClickListener(null);
        view7f081056 = null;
        view7f080f45.setOnClickListener(null);
        view7f080f45 = null;
        view7f080a83.setOnClickListener(null);
        view7f080a83 = null;
    }
}

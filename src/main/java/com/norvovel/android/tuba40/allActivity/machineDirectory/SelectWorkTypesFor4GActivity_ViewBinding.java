/*
 * Connects SelectWorkTypesFor4GActivity's two lists and its confirm button to views found by id,
 * and sends taps on the confirm button and the left title icon to onViewClicked through debouncing
 * listeners. Both clicked views are kept here so unbind can detach them; the left icon has no
 * field on the activity. unbind nulls everything one time only and throws on a second call.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the work type picker's views and click handler to the activity; unbind() undoes every
 * assignment made in the constructor.
 */
public class SelectWorkTypesFor4GActivity_ViewBinding implements Unbinder {
    private SelectWorkTypesFor4GActivity target;

    private View btConfirmView;
    private View ivLeftView;

    public SelectWorkTypesFor4GActivity_ViewBinding(SelectWorkTypesFor4GActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectWorkTypesFor4GActivity_ViewBinding(final SelectWorkTypesFor4GActivity target, View source) {
        this.target = target;

        View view;
        // rvLeft is looked up under the id rv_letf, spelled as in the layout. If that id is
        // absent, the lookup throws.
        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rv_letf, "field 'rvLeft'", RecyclerView.class);
        target.rvRight = Utils.findRequiredViewAsType(source, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
        target.btConfirm = Utils.castView(view, R.id.bt_confirm, "field 'btConfirm'", Button.class);
        btConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for clicks, so the activity has no field through which to reach this view.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectWorkTypesFor4GActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvLeft = null;
        target.rvRight = null;
        target.btConfirm = null;

        // Listeners are removed after the fields are nulled, one for each of the constructor's two
        // click targets.
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}

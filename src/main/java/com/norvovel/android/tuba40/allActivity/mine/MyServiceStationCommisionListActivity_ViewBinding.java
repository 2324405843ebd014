/*
 * Binds the commission-list activity's two text views and its left-icon click handler by looking
 * them up in a source view, and undoes those bindings in unbind. The one-argument constructor
 * searches the activity's window decor view. Each lookup is required, so a missing id fails during
 * construction rather than leaving a null field.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class MyServiceStationCommisionListActivity_ViewBinding implements Unbinder {
    private MyServiceStationCommisionListActivity target;

    /**
     * Holds the clicked view so unbind can detach its listener from that same view.
     */
    private View view7f080a19;

    public MyServiceStationCommisionListActivity_ViewBinding(MyServiceStationCommisionListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyServiceStationCommisionListActivity_ViewBinding(final MyServiceStationCommisionListActivity target, View source) {
        this.target = target;

        View view;
        target.mPayCommissionTv = Utils.findRequiredViewAsType(source, R.id.commision_list_pay_commission_tv, "field 'mPayCommissionTv'", TextView.class);
        target.mEndCommissionTv = Utils.findRequiredViewAsType(source, R.id.commision_list_end_commission_tv, "field 'mEndCommissionTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        view7f080a19 = view;
        // Butterknife's debouncing listener suppresses rapid repeat clicks before forwarding to
        // the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyServiceStationCommisionListActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPayCommissionTv = null;
        target.mEndCommissionTv = null;

        view7f080a19.setOnClickListener(null);
        view7f080a19 = null;
    }
}

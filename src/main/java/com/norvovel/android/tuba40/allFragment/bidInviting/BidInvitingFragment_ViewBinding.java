/*
 * Connects the fragment's layout views to its fields and sends taps on the service and list
 * checkboxes to its onClick. unbind undoes all of this.
 */
package com.norvovel.android.tuba40.allFragment.bidInviting;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class BidInvitingFragment_ViewBinding implements Unbinder {
    private BidInvitingFragment target;

    private View view2131232563;
    private View view2131232562;

    /**
     * Each required lookup throws if the id is missing or the view has the wrong type, and the
     * message names the field.
     */
    public BidInvitingFragment_ViewBinding(final BidInvitingFragment target, View source) {
        this.target = target;

        View view;
        target.frg_bid_inviting_service_old = Utils.findRequiredViewAsType(source, R.id.frg_bid_inviting_service_old, "field 'frg_bid_inviting_service_old'", LinearLayout.class);
        target.frg_bid_inviting_service_new = Utils.findRequiredViewAsType(source, R.id.frg_bid_inviting_service_new, "field 'frg_bid_inviting_service_new'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.frg_bid_inviting_service_new_service, "field 'frg_bid_inviting_service_new_service' and method 'onClick'");
        target.frg_bid_inviting_service_new_service = Utils.castView(view, R.id.frg_bid_inviting_service_new_service, "field 'frg_bid_inviting_service_new_service'", CheckBox.class);
        // Kept so that unbind can remove the listener.
        view2131232563 = view;
        // The debouncing listener ignores a click that comes too soon after another, so a quick
        // double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_bid_inviting_service_new_list, "field 'frg_bid_inviting_service_new_list' and method 'onClick'");
        target.frg_bid_inviting_service_new_list = Utils.castView(view, R.id.frg_bid_inviting_service_new_list, "field 'frg_bid_inviting_service_new_list'", CheckBox.class);
        view2131232562 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.frg_bid_inviting_service_cb = Utils.findRequiredViewAsType(source, R.id.frg_bid_inviting_service_cb, "field 'frg_bid_inviting_service_cb'", CheckBox.class);
        target.frg_bid_inviting_agriculture_cb = Utils.findRequiredViewAsType(source, R.id.frg_bid_inviting_agriculture_cb, "field 'frg_bid_inviting_agriculture_cb'", CheckBox.class);
        target.frg_bid_inviting_mode_cb = Utils.findRequiredViewAsType(source, R.id.frg_bid_inviting_mode_cb, "field 'frg_bid_inviting_mode_cb'", CheckBox.class);
    }

    @Override
    public void unbind() {
        BidInvitingFragment target = this.target;
        // A second unbind throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frg_bid_inviting_service_old = null;
        target.frg_bid_inviting_service_new = null;
        target.frg_bid_inviting_service_new_service = null;
        target.frg_bid_inviting_service_new_list = null;
        target.frg_bid_inviting_service_cb = null;
        target.frg_bid_inviting_agriculture_cb = null;
        target.frg_bid_inviting_mode_cb = null;

        // Removing the listeners drops their references to the fragment.
        view2131232563.setOnClickListener(null);
        view2131232563 = null;
        view2131232562.setOnClickListener(null);
        view2131232562 = null;
    }
}

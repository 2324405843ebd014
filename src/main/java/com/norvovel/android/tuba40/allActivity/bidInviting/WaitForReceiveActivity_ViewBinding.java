/*
 * Binds the two views that WaitForReceiveActivity uses into its fields, the pullable list and the
 * empty-state layout, through ButterKnife's required-view lookups, and sets both fields back to
 * null on unbind.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvelio.base.views.PullableListView;
import com.norvovel.android.tuba40.R;

public class WaitForReceiveActivity_ViewBinding implements Unbinder {
    private WaitForReceiveActivity target;

    public WaitForReceiveActivity_ViewBinding(WaitForReceiveActivity target) {
        // Searches from the activity's window decor view, so the content layout must already be
        // set; otherwise the required lookups below throw because the views cannot be found.
        this(target, target.getWindow().getDecorView());
    }

    public WaitForReceiveActivity_ViewBinding(WaitForReceiveActivity target, View source) {
        this.target = target;

        target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", PullableListView.class);
        target.null_layout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'null_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        WaitForReceiveActivity target = this.target;
        // The target is cleared on the first unbind, so a second call throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view_pulltorefreshlayout = null;
        target.null_layout = null;
    }
}

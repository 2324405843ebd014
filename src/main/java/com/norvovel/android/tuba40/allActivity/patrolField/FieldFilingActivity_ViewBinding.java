/*
 * Butter Knife binding for the filing activity. It fills the activity's four @BindView fields from
 * its view tree and clears them again on unbind.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class FieldFilingActivity_ViewBinding implements Unbinder {
    private FieldFilingActivity target;

    public FieldFilingActivity_ViewBinding(FieldFilingActivity target) {
        // With no root view given, the window's decor view is searched, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public FieldFilingActivity_ViewBinding(FieldFilingActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type.
        target.ivTrajectory = Utils.findRequiredViewAsType(source, R.id.iv_trajectory, "field 'ivTrajectory'", ImageView.class);
        target.llSelectAddress = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.btComplete = Utils.findRequiredViewAsType(source, R.id.bt_complete, "field 'btComplete'", Button.class);
    }

    @Override
    public void unbind() {
        FieldFilingActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTrajectory = null;
        target.llSelectAddress = null;
        target.tvAddress = null;
        target.btComplete = null;
    }
}

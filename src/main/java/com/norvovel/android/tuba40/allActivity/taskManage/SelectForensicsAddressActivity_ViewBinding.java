/*
 * Fills the activity's ListView field from its layout and clears it again on unbind. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SelectForensicsAddressActivity_ViewBinding implements Unbinder {

    private SelectForensicsAddressActivity target;

    public SelectForensicsAddressActivity_ViewBinding(SelectForensicsAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectForensicsAddressActivity_ViewBinding(SelectForensicsAddressActivity target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view is not a ListView.
        target.act_select_forensics_address_lv = Utils.findRequiredViewAsType(source, R.id.act_select_forensics_address_lv, "field 'act_select_forensics_address_lv'", ListView.class);
    }

    @Override
    public void unbind() {
        SelectForensicsAddressActivity target = this.target;
        // target is set to null on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.act_select_forensics_address_lv = null;
    }

}

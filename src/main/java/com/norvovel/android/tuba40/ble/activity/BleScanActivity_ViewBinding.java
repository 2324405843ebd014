/*
 * Binds BleScanActivity's title, device list and back-button views by id, and clears them again on
 * unbind.
 */
package com.norvovel.android.tuba40.ble.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class BleScanActivity_ViewBinding implements Unbinder {
    private BleScanActivity target;


    public BleScanActivity_ViewBinding(BleScanActivity target) {
        // Falls back to the window's decor view as the root in which to look up views.
        this(target, target.getWindow().getDecorView());
    }

    public BleScanActivity_ViewBinding(BleScanActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.listViewBleDevice = Utils.findRequiredViewAsType(source, R.id.list_View_BleDevice, "field 'listViewBleDevice'", ListView.class);
        target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", LinearLayout.class);
    }
    

    @Override
    public void unbind() {
        BleScanActivity target = this.target;
        // A second unbind throws, because target is set to null here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.listViewBleDevice = null;
        target.ivLeft = null;

    }
}

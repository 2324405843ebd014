/*
 * Finds the three views by id under a root view and stores them in the activity's fields. unbind
 * sets those fields back to null.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class SelectOperateAddrActivity_ViewBinding implements Unbinder {
    private SelectOperateAddrActivity target;

    public SelectOperateAddrActivity_ViewBinding(SelectOperateAddrActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectOperateAddrActivity_ViewBinding(SelectOperateAddrActivity target, View source) {
        this.target = target;

        target.select_address_layout = Utils.findRequiredViewAsType(source, R.id.select_address_layout, "field 'select_address_layout'", LinearLayout.class);
        target.select_address_title = Utils.findRequiredViewAsType(source, R.id.select_address_title, "field 'select_address_title'", TextView.class);
        target.select_address_lv = Utils.findRequiredViewAsType(source, R.id.select_address_lv, "field 'select_address_lv'", ListView.class);
    }

    @Override
    public void unbind() {
        SelectOperateAddrActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.select_address_layout = null;
        target.select_address_title = null;
        target.select_address_lv = null;
    }
}

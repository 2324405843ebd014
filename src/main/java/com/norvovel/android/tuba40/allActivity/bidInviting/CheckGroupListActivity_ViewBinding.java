/*
 * Assigns the member list and the two total text views of the group-list screen to fields of a
 * CheckGroupListActivity, and clears them again in unbind. No click listeners are set, so
 * unbinding only needs to null the fields. Each binding can be unbound once.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class CheckGroupListActivity_ViewBinding implements Unbinder {
    private CheckGroupListActivity target;


    /**
     * The decor view is used as the root, so the activity's content view must already be set.
     */
    public CheckGroupListActivity_ViewBinding(CheckGroupListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckGroupListActivity_ViewBinding(CheckGroupListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type.
        target.act_check_group_list_tv = Utils.findRequiredViewAsType(source, R.id.act_check_group_list_tv, "field 'act_check_group_list_tv'", ListView.class);
        target.act_check_group_list_num = Utils.findRequiredViewAsType(source, R.id.act_check_group_list_num, "field 'act_check_group_list_num'", TextView.class);
        target.act_check_group_list_unit = Utils.findRequiredViewAsType(source, R.id.act_check_group_list_unit, "field 'act_check_group_list_unit'", TextView.class);
    }

    @Override
    public void unbind() {
        CheckGroupListActivity target = this.target;
        // A repeated unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to the views.
        target.act_check_group_list_tv = null;
        target.act_check_group_list_num = null;
        target.act_check_group_list_unit = null;

    }
}

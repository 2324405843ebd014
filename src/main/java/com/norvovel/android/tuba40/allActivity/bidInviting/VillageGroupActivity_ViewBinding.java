/*
 * Attaches VillageGroupActivity's layout views to its fields and connects its two clickable views
 * to its onClick method, then undoes both in unbind. The constructor must run after the layout is
 * set, because every lookup is a required one. unbind may run once only: it drops the activity
 * reference first, so a second call fails.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class VillageGroupActivity_ViewBinding implements Unbinder {
    private VillageGroupActivity target;
    private View addView7f080362;
    private View tvRightView7f080ff9;

    /**
     * Uses the window's decor view as the lookup root, so this form only works once the activity's
     * content view exists.
     */
    public VillageGroupActivity_ViewBinding(VillageGroupActivity villageGroupActivity) {
        this(villageGroupActivity, villageGroupActivity.getWindow().getDecorView());
    }

    public VillageGroupActivity_ViewBinding(final VillageGroupActivity target, View view) {
        this.target = target;
        // Each required lookup throws if the id is absent or the view has another type, and the
        // quoted description names the field in that error.
        target.act_village_group_name = Utils.findRequiredViewAsType(view, R.id.act_village_group_name, "field 'act_village_group_name'", EditText.class);
        target.act_village_group_mu_num = Utils.findRequiredViewAsType(view, R.id.act_village_group_mu_num, "field 'act_village_group_mu_num'", EditText.class);
        target.act_village_group_rcv = Utils.findRequiredViewAsType(view, R.id.act_village_group_rcv, "field 'act_village_group_rcv'", RecyclerView.class);
        target.act_village_group_total = Utils.findRequiredViewAsType(view, R.id.act_village_group_total, "field 'act_village_group_total'", TextView.class);
        // The empty-state view is bound as a plain View, with no type check.
        target.act_village_group_no_data = Utils.findRequiredView(view, R.id.act_village_group_no_data, "field 'act_village_group_no_data'");
        target.act_village_group_unit_one = Utils.findRequiredViewAsType(view, R.id.act_village_group_unit_one, "field 'act_village_group_unit_one'", TextView.class);
        target.act_village_group_unit_two = Utils.findRequiredViewAsType(view, R.id.act_village_group_unit_two, "field 'act_village_group_unit_two'", TextView.class);
        // The view is kept in a field because unbind has to reach it again to remove its listener.
        View injector7f080362 = Utils.findRequiredView(view, R.id.act_village_group_add, "method 'onClick'");
        this.addView7f080362 = injector7f080362;
        // The debouncing listener ignores taps that follow too quickly on one already being
        // handled. Both this view and tv_right call the same target.onClick, which receives the
        // tapped view.
        injector7f080362.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        View injector7f080ff9 = Utils.findRequiredView(view, R.id.tv_right, "method 'onClick'");
        this.tvRightView7f080ff9 = injector7f080ff9;
        injector7f080ff9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VillageGroupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.act_village_group_name = null;
        target.act_village_group_mu_num = null;
        target.act_village_group_rcv = null;
        target.act_village_group_total = null;
        target.act_village_group_no_data = null;
        target.act_village_group_unit_one = null;
        target.act_village_group_unit_two = null;

        // The listeners are cleared because each anonymous listener captures the activity, and the
        // views could otherwise keep it reachable.
        this.addView7f080362.setOnClickListener(null);
        this.addView7f080362 = null;
        this.tvRightView7f080ff9.setOnClickListener(null);
        this.tvRightView7f080ff9 = null;
    }
}

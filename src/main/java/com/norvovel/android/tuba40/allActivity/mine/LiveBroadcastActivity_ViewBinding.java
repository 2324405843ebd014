/*
 * Binds LiveBroadcastActivity's six annotated view fields from a root view and clears them on
 * unbind. The one-argument constructor uses the activity window's decor view as that root. Each
 * lookup is required and typed, so a missing id or a view of the wrong class fails at bind time
 * rather than later.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class LiveBroadcastActivity_ViewBinding implements Unbinder {
    private LiveBroadcastActivity target;

    public LiveBroadcastActivity_ViewBinding(LiveBroadcastActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveBroadcastActivity_ViewBinding(LiveBroadcastActivity target, View source) {
        this.target = target;

        target.deviceTime = Utils.findRequiredViewAsType(source, R.id.device_time, "field 'deviceTime'", TextView.class);
        target.tv_search = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tv_search'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.rv_device4g_list = Utils.findRequiredViewAsType(source, R.id.rv_device4g_list, "field 'rv_device4g_list'", RecyclerView.class);
        target.bt_application_record = Utils.findRequiredViewAsType(source, R.id.bt_application_record, "field 'bt_application_record'", Button.class);
        target.bt_application = Utils.findRequiredViewAsType(source, R.id.bt_application, "field 'bt_application'", Button.class);
    }

    @Override
    public void unbind() {
        LiveBroadcastActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields is what lets a second unbind call detect the earlier
        // one and throw.
        this.target = null;

        target.deviceTime = null;
        target.tv_search = null;
        target.tv_right = null;
        target.rv_device4g_list = null;
        target.bt_application_record = null;
        target.bt_application = null;
    }
}

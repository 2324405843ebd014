/*
 * Binds the tab layout and view pager of LiveBroadcastApplyRecordActivity from a root view, by
 * default the activity's decor view, and nulls both on unbind. Each lookup is required and typed.
 * A second unbind throws IllegalStateException because the target has already been cleared.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.norvovel.android.tuba40.R;

public class LiveBroadcastApplyRecordActivity_ViewBinding implements Unbinder {
    private LiveBroadcastApplyRecordActivity target;

    public LiveBroadcastApplyRecordActivity_ViewBinding(LiveBroadcastApplyRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LiveBroadcastApplyRecordActivity_ViewBinding(LiveBroadcastApplyRecordActivity target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.frg_signing_tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mVpView = Utils.findRequiredViewAsType(source, R.id.frg_signing_vp_view, "field 'mVpView'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LiveBroadcastApplyRecordActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before the fields so that a repeated unbind call can be detected.
        this.target = null;

        target.mTabLayout = null;
        target.mVpView = null;
    }
}

/*
 * Binds MyServiceStationActivity's member-type list, personnel and commission texts, team-flag
 * layout, count layout, add text, mask background and protocol text into its fields. It wires six
 * views to the activity's single onClick(View): the left and right icons, the add text, the share
 * text, the mask and the protocol text. Three of the six (the two icons and the share text) are
 * not stored in fields. unbind nulls the eight fields and removes the six listeners, and it throws
 * if it is called again.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.widgets.HorizontalListView;
import com.norvovel.android.tuba40.R;

/**
 * Binds the views of MyServiceStationActivity and routes its clicks to the handler.
 */
public class MyServiceStationActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private MyServiceStationActivity target;

    /**
     * The six views that have click listeners are kept so that unbind can detach them.
     */
    private View view_iv_left;
    private View view_iv_right;
    private View view_service_station_add_tv;
    private View view_service_station_share_tv;
    private View view_service_station_view_mask_bg;
    private View view_tv_cooperation_protocol;

    public MyServiceStationActivity_ViewBinding(MyServiceStationActivity target) {
        // Uses the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MyServiceStationActivity_ViewBinding(final MyServiceStationActivity target, View source) {
        this.target = target;

        View view;
        // These five fields are looked up without listeners. A missing id or wrong type throws
        // with the quoted description.
        target.mMemberTypeLv = Utils.findRequiredViewAsType(source, R.id.service_station_member_type_lv, "field 'mMemberTypeLv'", HorizontalListView.class);
        target.mPersonnel = Utils.findRequiredViewAsType(source, R.id.service_station_personnel, "field 'mPersonnel'", TextView.class);
        target.mCommission = Utils.findRequiredViewAsType(source, R.id.service_station_commission, "field 'mCommission'", TextView.class);
        target.rlServiceTeamFlag = Utils.findRequiredViewAsType(source, R.id.rl_service_team_flag, "field 'rlServiceTeamFlag'", RelativeLayout.class);
        target.count_layout = Utils.findRequiredViewAsType(source, R.id.count_layout, "field 'count_layout'", LinearLayout.class);
        // The left icon is click-only; the activity tells its taps apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
        view_iv_left = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onClick'");
        view_iv_right = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The add text is both stored in a field and clickable; castView checks that it is a
        // TextView.
        view = Utils.findRequiredView(source, R.id.service_station_add_tv, "field 'mAddTv' and method 'onClick'");
        target.mAddTv = Utils.castView(view, R.id.service_station_add_tv, "field 'mAddTv'", TextView.class);
        view_service_station_add_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The share text is click-only and has no field.
        view = Utils.findRequiredView(source, R.id.service_station_share_tv, "method 'onClick'");
        view_service_station_share_tv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The mask is cast to a plain View, so any view type is accepted. Its taps reach onClick
        // like the others.
        view = Utils.findRequiredView(source, R.id.service_station_view_mask_bg, "field 'viewMaskBg' and method 'onClick'");
        target.viewMaskBg = Utils.castView(view, R.id.service_station_view_mask_bg, "field 'viewMaskBg'", View.class);
        view_service_station_view_mask_bg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The protocol text is stored in a field and also sends its taps to onClick.
        view = Utils.findRequiredView(source, R.id.tv_cooperation_protocol, "field 'tvCooperationProtocol' and method 'onClick'");
        target.tvCooperationProtocol = Utils.castView(view, R.id.tv_cooperation_protocol, "field 'tvCooperationProtocol'", TextView.class);
        view_tv_cooperation_protocol = view;
        // Debounced, so a rapid repeated tap is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyServiceStationActivity target = this.target;
        // A second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAddTv = null;
        target.mMemberTypeLv = null;
        target.viewMaskBg = null;
        target.mPersonnel = null;
        target.mCommission = null;
        target.rlServiceTeamFlag = null;
        target.tvCooperationProtocol = null;
        target.count_layout = null;

        // Each listener is removed before its reference is dropped, so no view keeps pointing at
        // the activity.
        view_iv_left.setOnClickListener(null);
        view_iv_left = null;
        view_iv_right.setOnClickListener(null);
        view_iv_right = null;
        view_service_station_add_tv.setOnClickListener(null);
        view_service_station_add_tv = null;
        view_service_station_share_tv.setOnClickListener(null);
        view_service_station_share_tv = null;
        view_service_station_view_mask_bg.setOnClickListener(null);
        view_service_station_view_mask_bg = null;
        view_tv_cooperation_protocol.setOnClickListener(null);
        view_tv_cooperation_protocol = null;
    }
}

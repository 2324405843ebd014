/*
 * Connects ChildTuBaStationDetailActivity's annotated fields and its onClicik handler to the views
 * of its layout. The constructor looks up each required view by id, casts it and stores it in the
 * activity's field, then attaches a debouncing click listener on the back, phone and message views
 * that forwards to onClicik. The three click views are kept so unbind can detach their listeners.
 * unbind clears every field and listener and may be called only once.
 */
package com.norvovel.android.tuba40.allFragment.mine.tubaStation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.views.PullableListView;
import com.norvovel.android.tuba40.R;

public class ChildTuBaStationDetailActivity_ViewBinding implements Unbinder {
  private ChildTuBaStationDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on each of these views.
   */
  private View view2131296540;

  private View view2131296541;

  private View view2131296542;

  public ChildTuBaStationDetailActivity_ViewBinding(ChildTuBaStationDetailActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout; the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChildTuBaStationDetailActivity_ViewBinding(final ChildTuBaStationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // is of another type.
    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", PullableListView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    target.parentStationLayout = Utils.findRequiredViewAsType(source, R.id.parent_station_layout, "field 'parentStationLayout'", RelativeLayout.class);
    target.hostImg = Utils.findRequiredViewAsType(source, R.id.tubastation_host_img, "field 'hostImg'", CircleImageView.class);
    target.hostTv = Utils.findRequiredViewAsType(source, R.id.tubastation_host_tv, "field 'hostTv'", TextView.class);
    target.areaLevelTv = Utils.findRequiredViewAsType(source, R.id.area_level, "field 'areaLevelTv'", TextView.class);
    target.ownLocationTv = Utils.findRequiredViewAsType(source, R.id.own_location_tv, "field 'ownLocationTv'", TextView.class);
    target.manageAreTv = Utils.findRequiredViewAsType(source, R.id.manage_area_tv, "field 'manageAreTv'", TextView.class);
    target.parentHeadImg = Utils.findRequiredViewAsType(source, R.id.my_parent_head_img, "field 'parentHeadImg'", CircleImageView.class);
    target.parentStationTv = Utils.findRequiredViewAsType(source, R.id.my_parentstation_name_tv, "field 'parentStationTv'", TextView.class);
    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.my_parentstation_host_tv, "field 'parentNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hompage_lr_left, "method 'onClicik'");
    view2131296540 = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap on back calls onClicik
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.child_phone_tv, "method 'onClicik'");
    view2131296541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.child_msg_tv, "method 'onClicik'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicik(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChildTuBaStationDetailActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pulltorefreshlayout = null;
    target.nullLayout = null;
    target.parentStationLayout = null;
    target.hostImg = null;
    target.hostTv = null;
    target.areaLevelTv = null;
    target.ownLocationTv = null;
    target.manageAreTv = null;
    target.parentHeadImg = null;
    target.parentStationTv = null;
    target.parentNameTv = null;

    // Removing the listeners drops their references to the activity held by these views.
    view2131296540.setOnClickListener(null);
    view2131296540 = null;
    view2131296541.setOnClickListener(null);
    view2131296541 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
  }
}

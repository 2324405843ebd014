/*
 * Connects TuBaStationDetailActivity's annotated view fields and its click handler to the views
 * under a root view, and undoes that in unbind. The one-argument constructor uses the window's
 * decor view as that root. Every lookup goes through ButterKnife's required-view helpers, which
 * fail at bind time if an id is missing or the view has another type. Four views send their
 * clicks, through debouncing listeners, to the single onClicik method. Their references are kept
 * in fields so unbind can detach those listeners, and unbind may run only once.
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

public class TuBaStationDetailActivity_ViewBinding implements Unbinder {
  private TuBaStationDetailActivity target;

  /**
   * Keeps the change-info view so unbind can remove its click listener; the three fields below do
   * the same for the other clickable views.
   */
  private View view2131231978;

  private View view2131234586;

  private View view2131234587;

  private View view2131234588;

  public TuBaStationDetailActivity_ViewBinding(TuBaStationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TuBaStationDetailActivity_ViewBinding(final TuBaStationDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each annotated field is filled from the root view, checked against the type the activity
    // declares.
    target.view_pulltorefreshlayout = Utils.findRequiredViewAsType(source, R.id.view_pulltorefreshlayout, "field 'view_pulltorefreshlayout'", PullableListView.class);
    target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    target.parentStationLayout = Utils.findRequiredViewAsType(source, R.id.parent_station_layout, "field 'parentStationLayout'", RelativeLayout.class);
    target.hostImg = Utils.findRequiredViewAsType(source, R.id.tubastation_host_img, "field 'hostImg'", CircleImageView.class);
    target.hostTv = Utils.findRequiredViewAsType(source, R.id.tubastation_host_tv, "field 'hostTv'", TextView.class);
    target.areaLevelTv = Utils.findRequiredViewAsType(source, R.id.area_level, "field 'areaLevelTv'", TextView.class);
    target.ownLocationTv = Utils.findRequiredViewAsType(source, R.id.own_location_tv, "field 'ownLocationTv'", TextView.class);
    target.manageAreTv = Utils.findRequiredViewAsType(source, R.id.manage_area_tv, "field 'manageAreTv'", TextView.class);
    target.parentHeadImg = Utils.findRequiredViewAsType(source, R.id.my_parent_head_img, "field 'parentHeadImg'", CircleImageView.class);
    target.parentStationTv = Utils.findRequiredViewAsType(source, R.id.my_manaegtstation_name_tv, "field 'parentStationTv'", TextView.class);
    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.my_parentstation_host_tv, "field 'parentNameTv'", TextView.class);
    // The change-info view is both a field and a click source, so it is looked up once and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.change_stationinfo_tv, "field 'changeStationInfo' and method 'onClicik'");
    target.changeStationInfo = Utils.castView(view, R.id.change_stationinfo_tv, "field 'changeStationInfo'", TextView.class);
    view2131231978 = view;
    // The debouncing listener filters quick repeat clicks before passing the view to onClicik,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuba_detail_left, "method 'onClicik'");
    view2131234586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuba_parentstation_img, "method 'onClicik'");
    view2131234587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicik(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tuba_parentstation_phone_img, "method 'onClicik'");
    view2131234588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicik(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TuBaStationDetailActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a later unbind fails straight away instead of
    // running again.
    this.target = null;

    // Nulling the fields leaves the activity holding no view references after unbind.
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
    target.changeStationInfo = null;

    // Each kept view has its listener removed before the reference is dropped.
    view2131231978.setOnClickListener(null);
    view2131231978 = null;
    view2131234586.setOnClickListener(null);
    view2131234586 = null;
    view2131234587.setOnClickListener(null);
    view2131234587 = null;
    view2131234588.setOnClickListener(null);
    view2131234588 = null;
  }
}

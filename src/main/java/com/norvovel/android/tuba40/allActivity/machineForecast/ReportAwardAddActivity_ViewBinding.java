/*
 * Wires the report-add screen's views to fields on the activity and sends clicks on the photo
 * image and the confirm button to the activity's onClick through ButterKnife's debouncing
 * listener. Every lookup is required, so the layout must already be set and hold each id before
 * the constructor runs. unbind reverses the work by nulling the fields and detaching both
 * listeners, and it may be called once.
 */
package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

public class ReportAwardAddActivity_ViewBinding implements Unbinder {
  private ReportAwardAddActivity target;

  private View photoImgView;

  private View sureView;

  /**
   * Binds against the window's decor view, so the whole activity layout is searched.
   */
  public ReportAwardAddActivity_ViewBinding(ReportAwardAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportAwardAddActivity_ViewBinding(final ReportAwardAddActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.act_report_award_add_img, "field 'photo_img' and method 'onClick'");
    target.photo_img = Utils.castView(view, R.id.act_report_award_add_img, "field 'photo_img'", ImageView.class);
    // Kept so unbind can detach the click listener; the activity field itself holds the cast
    // ImageView.
    photoImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.photo_address = Utils.findRequiredViewAsType(source, R.id.act_report_award_add_address_tv, "field 'photo_address'", TextView.class);
    target.photo_time = Utils.findRequiredViewAsType(source, R.id.act_report_award_add_date_tv, "field 'photo_time'", TextView.class);
    target.distance_tv = Utils.findRequiredViewAsType(source, R.id.act_report_award_add_distance_tv, "field 'distance_tv'", EditText.class);
    view = Utils.findRequiredView(source, R.id.act_report_award_add_sure, "method 'onClick'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportAwardAddActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_img = null;
    target.photo_address = null;
    target.photo_time = null;
    target.distance_tv = null;

    photoImgView.setOnClickListener(null);
    photoImgView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}

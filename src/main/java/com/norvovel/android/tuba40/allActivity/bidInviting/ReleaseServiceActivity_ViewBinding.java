/*
 * Attaches ReleaseServiceActivity to its layout. The constructor writes twelve view fields into
 * the activity and routes clicks on eight views to the activity's single onClick. Five views
 * (address, start time, end time, num and unit) are both stored and click-bound, so their ids are
 * looked up twice. unbind reverses both steps so the activity no longer holds the views, and it
 * may run only once per binding.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.record.PlayTextView;

/**
 * Binds the views and click handlers of ReleaseServiceActivity by id. Every lookup is required, so a
 * layout missing one of these ids fails at bind time.
 */
public class ReleaseServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to mean the bindings are
   * already gone.
   */
  private ReleaseServiceActivity target;

  /**
   * Each click-bound view is kept in a field here only so unbind can detach its listener;
   * shuoming, submit and record_img exist only here and not on the activity.
   */
  private View viewActReleaseServiceAddress;

  private View viewActReleaseServiceShuoming;

  private View viewActReleaseServiceStartTime;

  private View viewActReleaseServiceEndTime;

  private View viewActReleaseServiceNum;

  private View viewActReleaseServiceUnit;

  private View viewActReleaseServiceSubmit;

  private View viewActReleaseServiceRecordImg;

  /**
   * Looks up views under the window's decor view, so the activity's content view must already be
   * set; otherwise the required lookups throw.
   */
  public ReleaseServiceActivity_ViewBinding(ReleaseServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous click listeners below can capture it.
   */
  public ReleaseServiceActivity_ViewBinding(final ReleaseServiceActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredViewAsType both finds and casts the view; the quoted string names the field in
    // the error thrown when the id is missing or the view has another type.
    target.act_release_service_address = Utils.findRequiredViewAsType(source, R.id.act_release_service_address, "field 'act_release_service_address'", TextView.class);
    target.act_release_service_start_time = Utils.findRequiredViewAsType(source, R.id.act_release_service_start_time, "field 'act_release_service_start_time'", TextView.class);
    target.act_release_service_end_time = Utils.findRequiredViewAsType(source, R.id.act_release_service_end_time, "field 'act_release_service_end_time'", TextView.class);
    target.act_release_service_unit = Utils.findRequiredViewAsType(source, R.id.act_release_service_unit, "field 'act_release_service_unit'", TextView.class);
    // describe, limit_num and num are EditText fields; the other text views are plain TextView.
    target.act_release_service_describe = Utils.findRequiredViewAsType(source, R.id.act_release_service_describe, "field 'act_release_service_describe'", EditText.class);
    target.act_release_service_fee = Utils.findRequiredViewAsType(source, R.id.act_release_service_fee, "field 'act_release_service_fee'", TextView.class);
    target.act_release_service_limit_layout = Utils.findRequiredViewAsType(source, R.id.act_release_service_limit_layout, "field 'act_release_service_limit_layout'", LinearLayout.class);
    target.act_release_service_limit_num = Utils.findRequiredViewAsType(source, R.id.act_release_service_limit_num, "field 'act_release_service_limit_num'", EditText.class);
    // num is an EditText that also gets a click listener further down.
    target.act_release_service_num = Utils.findRequiredViewAsType(source, R.id.act_release_service_num, "field 'act_release_service_num'", EditText.class);
    target.act_release_service_limit_rg = Utils.findRequiredViewAsType(source, R.id.act_release_service_limit_rg, "field 'act_release_service_limit_rg'", RadioGroup.class);
    target.act_release_service_record_play = Utils.findRequiredViewAsType(source, R.id.act_release_service_record_play, "field 'act_release_service_record_play'", PlayTextView.class);
    target.act_release_service_record_layout = Utils.findRequiredViewAsType(source, R.id.act_release_service_record_layout, "field 'act_release_service_record_layout'", LinearLayout.class);
    // Looks up the same id already stored in act_release_service_address, so the stored view and
    // the clickable view are one object.
    view = Utils.findRequiredView(source, R.id.act_release_service_address, "method 'onClick'");
    viewActReleaseServiceAddress = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap delivers one
    // onClick rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick with the tapped view, so any per-view
        // behaviour has to branch on that view.
        target.onClick(p0);
      }
    });
    // shuoming is bound for clicks only; the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.act_release_service_shuoming, "method 'onClick'");
    viewActReleaseServiceShuoming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_service_start_time, "method 'onClick'");
    viewActReleaseServiceStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_service_end_time, "method 'onClick'");
    viewActReleaseServiceEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_service_num, "method 'onClick'");
    viewActReleaseServiceNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_service_unit, "method 'onClick'");
    viewActReleaseServiceUnit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit view is bound for clicks only; its debouncing keeps a double tap from reaching
    // onClick twice.
    view = Utils.findRequiredView(source, R.id.act_release_service_submit, "method 'onClick'");
    viewActReleaseServiceSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.act_release_service_record_img, "method 'onClick'");
    viewActReleaseServiceRecordImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared, so a second unbind
    // trips the null check and throws instead of touching released views.
    ReleaseServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.act_release_service_address = null;
    target.act_release_service_start_time = null;
    target.act_release_service_end_time = null;
    target.act_release_service_unit = null;
    target.act_release_service_describe = null;
    target.act_release_service_fee = null;
    target.act_release_service_limit_layout = null;
    target.act_release_service_limit_num = null;
    target.act_release_service_num = null;
    target.act_release_service_limit_rg = null;
    target.act_release_service_record_play = null;
    target.act_release_service_record_layout = null;

    // Each listener is detached before its view reference is dropped, so the view no longer points
    // back at the activity.
    viewActReleaseServiceAddress.setOnClickListener(null);
    viewActReleaseServiceAddress = null;
    viewActReleaseServiceShuoming.setOnClickListener(null);
    viewActReleaseServiceShuoming = null;
    viewActReleaseServiceStartTime.setOnClickListener(null);
    viewActReleaseServiceStartTime = null;
    viewActReleaseServiceEndTime.setOnClickListener(null);
    viewActReleaseServiceEndTime = null;
    viewActReleaseServiceNum.setOnClickListener(null);
    viewActReleaseServiceNum = null;
    viewActReleaseServiceUnit.setOnClickListener(null);
    viewActReleaseServiceUnit = null;
    viewActReleaseServiceSubmit.setOnClickListener(null);
    viewActReleaseServiceSubmit = null;
    viewActReleaseServiceRecordImg.setOnClickListener(null);
    viewActReleaseServiceRecordImg = null;
  }
}
